/*
 * Serves REST responses from CacheService when a cached body exists for the request's cache key.
 * Otherwise it lets the request through and rewraps the network body with a MediaType carrying
 * that key. intercept first strips any cache-busting parameter from the URL, which may also evict
 * entries, then builds the key from the stripped URL with buildCacheKey.
 */
package com.valberex.mancityapp.android.repository.service.interceptor

import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.repository.service.cache.CacheService
import com.valberex.mancityapp.android.repository.service.cache.util.buildCacheKey
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class CacheInterceptor : Interceptor {

    /**
     * Reflectively opens MediaType's four-parameter declared constructor, which cacheResponse calls
     * with (key string, type, subtype, parameters array).
     */
    private val mediaTypeConstructor =
        MediaType::class.java.declaredConstructors.first { it.parameterCount == 4 }
            .apply { isAccessible = true }

    private fun getCachedBody(url: String) = CacheService.getCachedJson(url)

    private fun clearContentCache() {

        McLog.logInfo("Caching -> Clearing all list content cache")
        // Evicts every cached key containing "/content?".
        CacheService.cache.findKeys("/content?").forEach { key ->
            CacheService.cache.removeEntry(key)
        }
    }

    private fun invalidateCache(requestUrl: String) {
        McLog.logInfo("Caching -> Clearing cache for url: $requestUrl")
        with(CacheService.cache) {
            removeEntry(buildCacheKey(requestUrl) ?: "")
            if (isPagedContentUrl(requestUrl)) {
                clearContentCache()
            }
        }
    }

    private fun removeCacheBustingParam(requestUrl: String): String {
        // The matched text is removed and a trailing '?' trimmed. Eviction runs only when that
        // text contains "true", and it uses the stripped URL. With no match the URL is returned as
        // is.
        return CacheService.matchClearCacheParam(requestUrl)?.let { result ->
            requestUrl.replace(result.value, "")
                .trimEnd('?')
                .apply {
                    if (result.value.contains("true")) {
                        invalidateCache(this)
                    }
                }
        } ?: requestUrl
    }

    private fun cacheResponse(requestUrl: String, response: Response): Response {
        // MediaType's private constructor is used so the cache key travels with the content type
        val contentTypeCompatibleWithCache = ((response.body?.contentType())
            .let { type ->
                mediaTypeConstructor.newInstance(
                    buildCacheKey(requestUrl),
                    type?.type,
                    type?.subtype,
                    arrayOf(StandardCharsets.UTF_8.displayName())
                )
            }
            ?: "application/json".toMediaType()) as MediaType

        // bytes() reads the whole network body into memory, and a missing body becomes an empty
        // array, so the rebuilt response always carries a body.
        val body = response.body?.bytes() ?: ByteArray(0)
        return response.newBuilder()
            .body(body.toResponseBody(contentTypeCompatibleWithCache))
            .build()
    }

    private fun isPagedContentUrl(requestUrl: String): Boolean {
        // Both markers are required: "?page=2&pageSize=20" matches, while "?pageSize=20" alone
        // does not, since "pageSize=" does not contain "page=".
        return requestUrl.contains("page=") && requestUrl.contains("pageSize=")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request().newBuilder().build()
        val url = removeCacheBustingParam(
            originalRequest.url.toString()
        )
        val cachedBody = getCachedBody(buildCacheKey(url) ?: "")
        val json = "application/json".toMediaType()

        // A hit skips chain.proceed entirely and returns a synthetic 200 response with the cached
        // text typed as JSON.
        val response = if (cachedBody != null) {
            McLog.logInfo("Caching -> Found cached response for REST request url: ${url}")
            Response.Builder()
                .request(originalRequest)
                .protocol(Protocol.HTTP_2)
                .code(200)
                .message("")
                .body(cachedBody.toResponseBody(json))
                .build()
        } else {
            // The request sent on keeps its original URL, including any cache-busting parameter;
            // only the key uses the stripped URL.
            cacheResponse(url, chain.proceed(originalRequest))
        }
        McLog.logDebug("API Request: ${chain.request().url}")
        return response
    }
}
