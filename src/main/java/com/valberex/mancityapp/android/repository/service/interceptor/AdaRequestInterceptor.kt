/*
 * Rewrites each request bound for the Ada gateway before it is sent. When the dev-tools gateway
 * setting names a mocker environment id, buildRequest rebuilds the request. Otherwise the API key
 * and version headers are attached. In both cases an optional content-language query parameter is
 * applied last. The injected preferences and API provider are resolved through Koin on first use.
 */
package com.valberex.mancityapp.android.repository.service.interceptor

import com.valberex.mancityapp.android.modelui.security.EnvironmentType
import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import com.valberex.mancityapp.android.repository.service.util.addHeaderIfMissing
import com.valberex.mancityapp.android.repository.service.util.buildRequest
import com.valberex.mancityapp.android.security.McApiProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdaRequestInterceptor : Interceptor, KoinComponent {

    private val devToolsPreferences: McDevToolsPreferences by inject()
    private val apiProvider: McApiProvider by inject()

    private fun isMetaSubscriptionsRequest(request: Request): Boolean {
        return request.url.toString().endsWith("/meta/subscriptions")
    }

    private fun isSubscriptionsRequest(request: Request): Boolean {
        return request.url.toString().endsWith("/subscriptions")
    }

    private fun prepareRequest(chain: Interceptor.Chain): Request {
        val request = chain.request()
        val headerBuilder = request.newBuilder()
        // The meta check is needed because "/meta/subscriptions" also ends with "/subscriptions".
        // Matching uses the full URL string, so any query string after the path prevents a match
        // and falls through to the general key.
        return if (!isMetaSubscriptionsRequest(request) && isSubscriptionsRequest(request)) {
            headerBuilder.addHeader(
                apiProvider.ocpHeaderName,
                apiProvider.adaSubscriptionsEndpointKey
            ).build()
        } else {
            // All other requests get the general Ada key. The request's existing headers, the
            // version header name and "v1" go to addHeaderIfMissing.
            headerBuilder
                .addHeader(apiProvider.ocpHeaderName, apiProvider.adaKey)
                .addHeaderIfMissing(
                    chain.request().headers,
                    apiProvider.apiVersionHeaderName,
                    "v1"
                )
                .build()
        }
    }

    private fun addLanguageQuery(request: Request): Request {
        // setQueryParameter replaces any existing "lang" values. With no language set, the request
        // is returned unchanged.
        devToolsPreferences.getContentLanguage()?.let { language ->
            return request.newBuilder().url(
                request.url.newBuilder().setQueryParameter(QUERY_LANGUAGE_PARAM, language).build()
            ).build()
        }
        return request
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val adaGatewayType = devToolsPreferences.getAdaGateway()
        return chain.proceed(
            addLanguageQuery(
                if (EnvironmentType.getMockerEnvironmentList().map { it.id }.contains(adaGatewayType)) {
                    buildRequest(
                        adaGatewayType,
                        apiProvider,
                        chain.request().url
                    )
                } else prepareRequest(chain)
            )
        )
    }

    private companion object {
        const val QUERY_LANGUAGE_PARAM = "lang"
    }
}
