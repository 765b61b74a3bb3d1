/*
 * OkHttp interceptor that logs each request's URL and headers before sending, then its status code
 * and elapsed time, through the SDK's navigation listener, and returns the response untouched.
 */
package app.api

import app.compose2.GalroTroSdk
import okhttp3.Interceptor
import okhttp3.Response

internal class ApiLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Query values and the Authorization header can carry credentials, so they stay out of the log
        val loggedUrl = request.url.newBuilder().query(null).build()
        val loggedHeaders = request.headers.newBuilder().removeAll("Authorization").build()

        // The timer starts before the send log, so the logged time includes that call.
        val start = System.nanoTime()
        GalroTroSdk.navigationListener.onConfirmWith("[API]: Sending API request: $loggedUrl Headers:$loggedHeaders")

        val response = chain.proceed(request)

        val end = System.nanoTime()
        // Nanoseconds to whole milliseconds, truncated: 1,999,999 ns gives 1 ms.
        val requestTime = ((end - start) / 1e6).toInt()
        GalroTroSdk.navigationListener.onConfirmWith("[API]: Received response for $loggedUrl in $requestTime ms. Response code: ${response.code}")

        return response
    }

}
