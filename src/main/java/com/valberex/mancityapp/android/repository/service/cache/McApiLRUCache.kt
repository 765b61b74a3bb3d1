/*
 * A cache from URL keys to JSON strings, used by CacheService and the response listener.
 */
package com.valberex.mancityapp.android.repository.service.cache

interface McApiLRUCache {

    fun findKeys(pattern: String): List<String>

    fun load(url: String): String?

    fun removeEntry(url: String)

    fun clear()

    fun store(url: String, json: String): Unit
}
