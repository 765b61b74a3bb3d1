package app.core

import com.braze.Braze

class RegistrationDataFetcher(private val braze: Braze) {
    /**
     * The push registration token that Braze holds.
     */
    fun fetch() = braze.registeredPushToken
}
