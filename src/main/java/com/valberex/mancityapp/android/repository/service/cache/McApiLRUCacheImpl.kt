package com.valberex.mancityapp.android.repository.service.cache

import android.util.LruCache

/**
 * sizeOf counts each entry in kilobytes, so the limit is in kilobytes.
 */
class McApiLRUCacheImpl(
    sizeInKB: Int = defaultSizeInKB()
) : LruCache<String, String>(sizeInKB), McApiLRUCache {

    private companion object {
        fun defaultSizeInKB(): Int {
            // For example, a 256 MB heap gives 262144 / 8 = 32768.
            return ((Runtime.getRuntime().maxMemory() / 1024).toInt()) / 8  // 1/8 of the maximum heap, in kilobytes
        }
    }

    override fun sizeOf(key: String, value: String): Int {
        // Two bytes per char, rounded up to whole kilobytes.
        return (((key.length + value.length) * 2L + 1023) / 1024).toInt()
    }

    override fun findKeys(pattern: String): List<String> {

        return mutableListOf<String>().apply {
            // snapshot gives a copy, so changes made during the loop do not affect it.
            snapshot().keys.map {
                if (it.contains(pattern)) add(it)
            }
        }
    }

    override fun load(url: String): String? {
        return get(url)
    }

    override fun removeEntry(url: String) {
        remove(url)
    }

    override fun clear() {
        evictAll()
    }

    override fun store(url: String, json: String) {
        put(url, json)
    }
}
