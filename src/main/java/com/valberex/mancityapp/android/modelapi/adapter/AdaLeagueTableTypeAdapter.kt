/*
 * Converts a league table JSON object to AdaLeagueTable and back with Gson. Reading takes the
 * optional crest through the context and keeps updated and leagueTableChannel nullable. It sets
 * name and header to an empty string when they are missing, and takes rows from the nested
 * table.rows array. Writing emits the same shape with the rows wrapped in a table object, so this
 * adapter can read back its own output.
 */
package com.valberex.mancityapp.android.modelapi.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.valberex.mancityapp.android.modelapi.ada.AdaCrest
import com.valberex.mancityapp.android.modelapi.ada.AdaLeagueTable
import com.valberex.mancityapp.android.modelapi.ada.AdaLeagueTableRow
import java.lang.reflect.Type

class AdaLeagueTableTypeAdapter : JsonDeserializer<AdaLeagueTable>, JsonSerializer<AdaLeagueTable> {

    /**
     * The TypeTokens keep the generic element type that erasure would drop, so the context builds
     * AdaLeagueTableRow instances instead of generic maps; both are built once per adapter
     * instance.
     */
    private val tableListType = object : TypeToken<List<AdaLeagueTableRow>>() {}.type
    private val adaCrestType = object : TypeToken<AdaCrest>() {}.type

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdaLeagueTable {

        val jsonObject = json.asJsonObject

        // The crest is deserialized only when the key exists and is not JSON null; otherwise it
        // stays null.
        val crest =
            jsonObject.getIfNotNull("crest")?.let {
                context.deserialize<AdaCrest>(
                    jsonObject["crest"],
                    adaCrestType
                )
            }

        val updated =
            jsonObject.get("updated")?.let { if (it.isNotNull()) it.asString else null }
        val leagueTableChannel =
            jsonObject.get("leagueTableChannel")?.let { if (it.isNotNull()) it.asString else null }
        val name = jsonObject.getIfNotNull("name")?.asString ?: ""

        val tableJsonElement = jsonObject.get("table")
        val header = jsonObject.getIfNotNull("header")?.asString ?: ""
        val table = mutableListOf<AdaLeagueTableRow>()

        // Rows are looked up only when table is present and not JSON null; a table value that is
        // not an object makes asJsonObject throw.
        val rowsJsonElement = tableJsonElement.takeIf { it.isNotNull() }
            ?.asJsonObject?.get("rows")

        // A missing or null rows entry leaves the list empty, e.g. {"table":{}} yields zero rows.
        if (rowsJsonElement.isNotNull()) {
            table.addAll(context.deserialize<List<AdaLeagueTableRow>>(rowsJsonElement, tableListType))
        }

        return AdaLeagueTable(crest, updated, leagueTableChannel, header, name, table)
    }

    override fun serialize(
        src: AdaLeagueTable,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        val leagueTableObject = JsonObject().apply {
            add("crest", context.serialize(src.adaCrest, adaCrestType))
            addProperty("updated", src.updated)
            addProperty("leagueTableChannel", src.leagueTableChannel)
            addProperty("name", src.name)
            addProperty("header", src.header)

            val tableObject = JsonObject().apply {
                add("rows", context.serialize(src.rows, tableListType))
            }
            add("table", tableObject)
        }

        return leagueTableObject
    }
}
