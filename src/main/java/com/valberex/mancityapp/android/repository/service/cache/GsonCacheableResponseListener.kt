/*
 * Callback that receives parsed, non-null response objects from Cacheable-tagged calls.
 */
package com.valberex.mancityapp.android.repository.service.cache

interface GsonCacheableResponseListener {

    fun onResponse(type: Class<*>, responseBody: Any, requestUrl: String?)
}
