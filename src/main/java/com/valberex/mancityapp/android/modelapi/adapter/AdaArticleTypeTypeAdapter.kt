/*
 * Reads an article type from a JSON string and falls back to STANDARD_ARTICLE whenever
 * AdaArticleType.valueFor finds no match.
 */
package com.valberex.mancityapp.android.modelapi.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleType
import java.lang.reflect.Type

class AdaArticleTypeTypeAdapter : JsonDeserializer<AdaArticleType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdaArticleType {

        // A non-primitive value, such as an object, throws IllegalStateException here instead of
        // taking the fallback.
        val type = json.asJsonPrimitive.asString
        val adaArticleType = AdaArticleType.valueFor(type)
        return adaArticleType ?: AdaArticleType.STANDARD_ARTICLE
    }
}
