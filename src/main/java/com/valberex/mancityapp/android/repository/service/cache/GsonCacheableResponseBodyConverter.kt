/*
 * Parses a Retrofit response body with a Gson adapter. When the service method carries Cacheable
 * and a listener is set, it also passes the non-null result to that listener. The raw class and
 * the cacheable flag are worked out once, when Retrofit builds the converter for a method.
 */
package com.valberex.mancityapp.android.repository.service.cache

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.valberex.mancityapp.android.repository.service.cache.util.rawClassOf
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonCacheableResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    type: Type,
    annotations: Array<Annotation>,
    private val listener: GsonCacheableResponseListener?
) : Converter<ResponseBody, T> {

    private val type: Class<*>

    private val cacheable: Boolean

    init {
        // The listener receives this raw class form of the response type.
        this.type = rawClassOf(type)
        this.cacheable = hasCacheableAnnotation(annotations)
    }

    private fun hasCacheableAnnotation(annotations: Array<Annotation>): Boolean {
        for (annotation in annotations) {
            if (annotation.annotationClass == Cacheable::class) {
                return true
            }
        }
        return false
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        val reader = gson.newJsonReader(value.charStream())
        // use closes the response body after reading, even when the adapter throws.
        value.use {
            val result = adapter.read(reader)
            // A null result, for example from a JSON null body, is returned without calling the
            // listener.
            if (listener != null && cacheable && result != null) {
                val requestUrl = value.contentType()
                listener.onResponse(type, result as Any, requestUrl?.toString())
            }
            return result
        }
    }
}
