/*
 * Adds a header only when a given header set lacks it, and rebuilds a request URL for the
 * developer environment id. The two remote mocker ids swap the host for a McApiProvider gateway
 * and attach that mocker's authorization header. The local mocker id swaps in a fixed loopback
 * host and port, and any other id keeps the URL text. A matched cache parameter is then stripped
 * from the URL, and may first empty the cache.
 */
package com.valberex.mancityapp.android.repository.service.util

import com.valberex.mancityapp.android.modelui.security.EnvironmentType
import com.valberex.mancityapp.android.repository.service.cache.CacheService
import com.valberex.mancityapp.android.security.McApiProvider
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request

fun Request.Builder.addHeaderIfMissing(headers: Headers, headerName: String, headerValue: String) =
    also {
        if (headers[headerName] == null) {
            addHeader(headerName, headerValue)
        }
    }

fun buildRequest(environment: Int, apiProvider: McApiProvider, url: HttpUrl): Request {
    val (newUrlStr, authorizeEntry) = url.toString().let {
        when (environment) {
            EnvironmentType.HEROKU_MOCKER.id -> it.replace(
                url.host,
                apiProvider.apiMockerGateway
            ) to (apiProvider.mockerAuthorizeHeaderName to apiProvider.apiMockerKey)
            EnvironmentType.POSTMAN_MOCKER.id -> it.replace(
                url.host,
                apiProvider.newApiMockerGateway
            ) to (apiProvider.newMockerAuthorizeHeaderName to apiProvider.newApiMockerKey)
            EnvironmentType.HOME_MOCKER.id -> it.replace(url.host,"127.0.0.1:7777") to null
            else -> it to null
        }
    }
    var newUrl = newUrlStr
    // Remove the cache parameter from the URL, dropping a trailing '?' left behind
    CacheService.matchClearCacheParam(url.toString())?.let { cacheParam ->
        if (cacheParam.value.contains("true")) {
            CacheService.clearAll()
        }
        // For example "h/x?P", with P the matched text, becomes "h/x?" and then "h/x".
        newUrl = newUrl.replace(cacheParam.value, "").trimEnd('?')
    }
    // A fresh builder is used, so the result is a GET carrying only the rewritten URL and at most
    // one mocker header; url throws if the string is not a valid HTTP URL.
    return Request.Builder()
        .url(newUrl)
        .apply {
            authorizeEntry?.let { addHeader(it.first, it.second) }
        }
        .build()
}
