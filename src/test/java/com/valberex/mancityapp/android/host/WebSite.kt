package com.valberex.mancityapp.android.host

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

/**
 * The host's part for the app's OkHttp clients (a served library), as RealtimeOptions.kt is for
 * Ably: a request to the club web site (www.footballclub.example, whose country info McProfileApi
 * asks for at its absolute address) reaches the stub server on this machine, over https at the
 * address that the "stub.secure.server" system property gives (its certificate names 127.0.0.1).
 */
@Implements(OkHttpClient.Builder::class)
class ShadowOkHttpClientBuilder {
    @RealObject private lateinit var builder: OkHttpClient.Builder

    @Implementation
    protected fun __constructor__() {
        Shadow.invokeConstructor(OkHttpClient.Builder::class.java, builder)
        builder.addInterceptor(WebSite)
    }
}

object WebSite : Interceptor {
    const val HOST = "www.footballclub.example"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty("stub.secure.server")?.toHttpUrl()
        if (server == null || request.url.host != HOST) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
