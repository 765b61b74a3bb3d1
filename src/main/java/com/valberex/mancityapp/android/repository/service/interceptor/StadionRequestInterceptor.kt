/*
 * Intercepts each outgoing OkHttp request and chooses its form from the environment id stored in
 * McDevToolsPreferences. When that id belongs to a mocker environment, the request is rebuilt from
 * the id, the API provider and the original URL. Otherwise it goes on as an unchanged copy.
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

class StadionRequestInterceptor : Interceptor, KoinComponent {
    /**
     * Both dependencies are resolved lazily through Koin, so they are looked up only when the
     * first request is intercepted.
     */
    private val preferencesLazy: Lazy<McDevToolsPreferences> = inject()
    private val preferences: McDevToolsPreferences get() = preferencesLazy.value

    private val apiProviderLazy: Lazy<McApiProvider> = inject()
    private val apiProvider: McApiProvider get() = apiProviderLazy.value

    override fun intercept(chain: Interceptor.Chain): Response {
        // The id is read on every request rather than cached, so the choice follows whatever
        // environment id is currently stored.
        val currentEnvId = preferences.getEnvironmentId()
        return chain.proceed(
                if (EnvironmentType.getMockerEnvironmentList().map { it.id }.contains(currentEnvId)) {
                    buildRequest(currentEnvId, apiProvider, chain.request().url)
                } else {
                    buildRequest(chain)
                }
        )
    }

    /**
     * newBuilder().build() copies the original request with its URL, headers and body unchanged.
     */
    private fun buildRequest(chain: Interceptor.Chain): Request = chain
        .request()
        .newBuilder()
        .build()
}
