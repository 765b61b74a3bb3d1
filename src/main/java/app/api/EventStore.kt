package app.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first interceptor of the SDK's HTTP client (DataModule adds it before ApiLoggingInterceptor);
 * nothing in the project says more of what it does, so it hands each request on as it is.
 */
internal class EventStore : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
