/*
 * Reads a component type by handing the JSON value's string form to AdaComponentType.typeFrom,
 * which alone decides the mapping, including for unknown strings.
 */
package com.valberex.mancityapp.android.modelapi.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valberex.mancityapp.android.modelapi.ada.AdaComponentType
import java.lang.reflect.Type

class AdaComponentTypeTypeAdapter : JsonDeserializer<AdaComponentType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdaComponentType {
        return AdaComponentType.typeFrom(json.asString)
    }
}
