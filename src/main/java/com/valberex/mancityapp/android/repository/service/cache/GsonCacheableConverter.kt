/*
 * A Retrofit converter factory that uses Gson in both directions. Request bodies go through
 * GsonRequestBodyConverter. Response bodies go through GsonCacheableResponseBodyConverter, which
 * also gets the method annotations and the listener so that responses tagged Cacheable can be
 * passed on.
 */
package com.valberex.mancityapp.android.repository.service.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class GsonCacheableConverter(
    private val gson: Gson,
    private val listener: GsonCacheableResponseListener
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Returns a converter for every type, so Retrofit never reaches a converter factory
        // registered after this one.
        return GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type))!!)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Retrofit passes the service method's annotations here, which is where Cacheable is
        // looked for.
        return GsonCacheableResponseBodyConverter(
            gson,
            gson.getAdapter(TypeToken.get(type))!!,
            type,
            annotations,
            listener
        )
    }

    companion object {

        fun create(gson: Gson, listener: GsonCacheableResponseListener): GsonCacheableConverter {
            return GsonCacheableConverter(gson, listener)
        }
    }
}
