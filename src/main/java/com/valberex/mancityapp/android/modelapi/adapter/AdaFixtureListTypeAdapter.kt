/*
 * Maps a fixture list response to AdaFixtureList. It flattens the "sponsor" object to its logo URL
 * and reads "calendarUrl" and the "fixtures" array. serialize writes the same three keys back,
 * rebuilding a sponsor object around the logo.
 */
package com.valberex.mancityapp.android.modelapi.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.valberex.mancityapp.android.modelapi.ada.AdaFixtureItem
import com.valberex.mancityapp.android.modelapi.ada.AdaFixtureList
import java.lang.reflect.Type

class AdaFixtureListTypeAdapter : JsonDeserializer<AdaFixtureList>, JsonSerializer<AdaFixtureList> {

    /**
     * The TypeToken keeps the element type, so Gson builds AdaFixtureItem entries rather than
     * untyped maps; it is shared by both directions.
     */
    private val fixtureListType: Type = object : TypeToken<List<AdaFixtureItem?>>() {}.type

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdaFixtureList {
        val fixtureList = json.asJsonObject
        // Sponsor Logo
        val jsonSponsor = fixtureList["sponsor"]
        var sponsorLogoUrl: String? = null
        // A missing or null sponsor leaves the logo null; a sponsor that is not an object makes
        // asJsonObject throw.
        if (jsonSponsor != null && !jsonSponsor.isJsonNull) {
            val jsonSponsorLogo = jsonSponsor.asJsonObject["logo"]
            if (jsonSponsorLogo.isNotNull()) {
                sponsorLogoUrl = jsonSponsorLogo.asString
            }
        }

        val jsonCalendarUrl = fixtureList["calendarUrl"]
        // An absent or null calendarUrl gives null rather than throwing.
        val calendarUrl = if (jsonCalendarUrl != null && jsonCalendarUrl.isNotNull()) {
            jsonCalendarUrl.asString
        } else null

        // Items
        val articlesDeserialized =
            context.deserialize<List<AdaFixtureItem>>(fixtureList["fixtures"], fixtureListType)
        return AdaFixtureList(sponsorLogoUrl, calendarUrl, articlesDeserialized)
    }

    override fun serialize(
        src: AdaFixtureList,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val json = JsonObject()
        // Sponsor
        val jsonSponsor = JsonObject()
        // The sponsor object is written even when the logo is null, in which case "logo" becomes
        // JSON null.
        jsonSponsor.addProperty("logo", src.sponsorLogoUrl)

        json.add("sponsor", jsonSponsor)

        // A null calendarUrl is likewise written as JSON null rather than left out.
        json.addProperty("calendarUrl", src.calendarUrl)

        // Items
        json.add("fixtures", context.serialize(src.fixtures, fixtureListType))
        return json
    }
}
