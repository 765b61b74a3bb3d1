/*
 * Routes match-day requests to a mocker environment when the dev-tools match-day gateway setting
 * equals one of the mocker ids, and buildRequest rebuilds the request in that case. Otherwise the
 * request goes on as a plain copy with no headers added.
 */
package com.valberex.mancityapp.android.repository.service.interceptor

import com.valberex.mancityapp.android.modelui.security.EnvironmentType
import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import com.valberex.mancityapp.android.repository.service.util.buildRequest
import com.valberex.mancityapp.android.security.McApiProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MatchDayRequestInterceptor : Interceptor, KoinComponent {

    private val devToolsPreferences: McDevToolsPreferences by inject()
    private val apiProvider: McApiProvider by inject()

    private fun copyRequest(chain: Interceptor.Chain): Request {
        val request = chain.request()
        // newBuilder().build() yields an equivalent request with the same URL, headers and body.
        return request.newBuilder().build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The setting is read on every call, so a changed gateway applies from the next request
        // onward.
        val matchDayGatewayType = devToolsPreferences.getMatchDayGateway()
        return chain.proceed(
            if (EnvironmentType.getMockerEnvironmentList().map { it.id }
                    .contains(matchDayGatewayType)) {
                buildRequest(matchDayGatewayType, apiProvider, chain.request().url)
            } else copyRequest(chain)
        )
    }
}
