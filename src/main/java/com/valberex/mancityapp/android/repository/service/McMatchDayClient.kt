/*
 * Hands out the match-day API, resolved lazily from Koin on the first getMatchDayApi call and
 * reused afterwards.
 */
package com.valberex.mancityapp.android.repository.service

import com.valberex.mancityapp.android.repository.service.api.McMatchDayApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class McMatchDayClient : KoinComponent {
    private val matchDayApi: Lazy<McMatchDayApi> = inject()

    fun getMatchDayApi(): McMatchDayApi = matchDayApi.value
}
