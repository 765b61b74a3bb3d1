/*
 * Takes parsed responses from the cacheable body converter, turns them back into JSON with Gson
 * and stores them in the LRU cache under the URL string.
 */
package com.valberex.mancityapp.android.repository.service.cache

import com.google.gson.Gson
import com.valberex.mancityapp.android.log.McLog
import org.koin.core.component.KoinComponent

class CachedRetrofitResponseListener(
    private val gson: Gson,
    private val cache: McApiLRUCache
) : GsonCacheableResponseListener, KoinComponent {

    override fun onResponse(type: Class<*>, responseBody: Any, requestUrl: String?) {
        requestUrl?.also {
            // Only strings starting with "http" are stored. Null and any other value are ignored.
            if (it.startsWith("http")) {
                McLog.logDebug("Caching -> Saving to cache response from URL: $it")
                cache.store(it, gson.toJson(responseBody))
            }
        }
    }
}
