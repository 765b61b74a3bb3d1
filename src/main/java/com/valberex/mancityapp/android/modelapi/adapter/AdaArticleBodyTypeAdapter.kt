/*
 * Converts between the nested rows-of-controls JSON and a flat AdaArticleBody list. Deserializing
 * walks every row's controls in order, delegates each one to the AdaBodyControl deserializer and
 * keeps only known types. Serializing writes all controls back into one row.
 */
package com.valberex.mancityapp.android.modelapi.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleBody
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControl
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlType
import java.lang.reflect.Type

class AdaArticleBodyTypeAdapter : JsonDeserializer<AdaArticleBody>,
    JsonSerializer<AdaArticleBody> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdaArticleBody {
        val root = json.asJsonObject
        val articleBody = AdaArticleBody()

        // "rows" and each row's "controls" must be present arrays; a missing key or another shape
        // makes the call throw.
        val rows = root["rows"].asJsonArray
        for (row in rows) {
            val rowBody = row.asJsonObject
            val controls = rowBody["controls"].asJsonArray
            for (control in controls) {
                val bodyControl =
                    context.deserialize<AdaBodyControl>(control, AdaBodyControl::class.java)
                // Drops OTHER controls. For example, rows of 2 and 3 controls with one unknown
                // among them yield 4 controls, kept in document order.
                if (bodyControl.type != AdaBodyControlType.OTHER) {
                    articleBody.add(bodyControl)
                }
            }
        }
        return articleBody
    }

    override fun serialize(
        src: AdaArticleBody,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val json = JsonObject()
        val rows = JsonArray()
        val controls = JsonArray()
        for (control in src) {
            val serialized = context.serialize(control)
            controls.add(serialized)
        }

        // Row boundaries are not kept, so the 4 controls above come back as a single row of 4.
        val rowBody = JsonObject()
        rowBody.add("controls", controls)
        rows.add(rowBody)
        json.add("rows", rows)
        return json
    }
}
