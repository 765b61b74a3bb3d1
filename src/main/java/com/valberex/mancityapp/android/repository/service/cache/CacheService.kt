/*
 * Gives app-wide access to the Koin-injected response cache: clearing it, finding the clear-cache
 * query parameter in a URL and reading stored JSON by URL.
 */
package com.valberex.mancityapp.android.repository.service.cache

import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CacheService : KoinComponent {

    val cache: McApiLRUCache by inject()
    private val gson: Gson by inject()

    fun clearAll() {
        with(cache) {
            // Removes entries one key at a time through removeEntry rather than calling clear.
            findKeys("").map { removeEntry(it) }
        }
    }

    // Matches the "valberex_clearCache" query parameter together with its leading or trailing separator
    fun matchClearCacheParam(requestUrl: String): MatchResult? {
        return Regex("(\\?valberex_clearCache=(true|false))|(valberex_clearCache=(true|false)&)|(&valberex_clearCache=(true|false))")
            .find(requestUrl)
    }

    /**
     * Returns null when nothing is stored under that exact URL.
     */
    fun getCachedJson(url: String): String? {
        return cache.load(url)
    }
}
