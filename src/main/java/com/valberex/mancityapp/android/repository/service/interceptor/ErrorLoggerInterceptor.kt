/*
 * Passes each request to the next interceptor unchanged and returns its response without
 * inspecting or altering it.
 */
package com.valberex.mancityapp.android.repository.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ErrorLoggerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return response
    }
}
