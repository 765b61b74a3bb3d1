package app.core

import app.core.ga
import com.braze.Braze

class RegistrationDataFetcher(private val braze: Braze) {
    /**
     * Throws ClassCastException if the provider is not a ga.
     */
    fun fetch() = (braze.registrationDataProvider as ga).b()
}
