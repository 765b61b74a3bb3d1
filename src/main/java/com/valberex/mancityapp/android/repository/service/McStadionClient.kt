/*
 * Gives callers access to the McStadionApi held in Koin, resolved on the first read of api rather
 * than when the client is built.
 */
package com.valberex.mancityapp.android.repository.service

import com.valberex.mancityapp.android.repository.service.api.McStadionApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class McStadionClient : KoinComponent {
    private val apiLazy: Lazy<McStadionApi> = inject()

    val api: McStadionApi get() = apiLazy.value
}
