/*
 * Turns one live-and-upcoming JSON object into a fixture, an image or a placeholder item, chosen
 * by its type field. deserialize reads the type first, then passes the whole object to the
 * matching factory, which reads only the keys its subclass needs. In both factories linkUrl and
 * dateAvailable stay nullable, while the other strings fall back to an empty string.
 */
package com.valberex.mancityapp.android.modelapi.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.valberex.mancityapp.android.modelapi.ada.AdaLiveAndUpcomingFixture
import com.valberex.mancityapp.android.modelapi.ada.AdaLiveAndUpcomingImage
import com.valberex.mancityapp.android.modelapi.ada.AdaLiveAndUpcomingItem
import com.valberex.mancityapp.android.modelapi.ada.LiveAndUpcomingType
import java.lang.reflect.Type
import java.util.Locale

/**
 * Adapter which is responsible for deserialize ADA JSON document
 * to appropriate AdaLiveAndUpcomingItem subclass
 */
class AdaLiveAndUpcomingItemAdapter : JsonDeserializer<AdaLiveAndUpcomingItem> {

    private fun createAdaLiveAndUpcomingFixture(jsonObject: JsonObject): AdaLiveAndUpcomingFixture {
        val linkUrl = jsonObject.getIfNotNull("linkUrl")?.asString
        val dateAvailable = jsonObject.getIfNotNull("dateAvailable")?.asString
        val competitionName = jsonObject.getIfNotNull("competitionName")?.asString ?: ""
        val opponentCrestUrl = jsonObject.getIfNotNull("opponentCrestUrl")?.asString ?: ""
        val homeName = jsonObject.getIfNotNull("homeName")?.asString ?: ""
        val awayName = jsonObject.getIfNotNull("awayName")?.asString ?: ""

        // The badge is trimmed and lower-cased with Locale.ROOT so the result does not depend on
        // the device locale, e.g. " Home " becomes "home"; a missing badge becomes an empty
        // string.
        val badge = jsonObject.getIfNotNull("badge")?.asString?.trim()
            ?.lowercase(Locale.ROOT) ?: ""

        val venueType = jsonObject.getIfNotNull("venueType")?.asString ?: ""
        val fixtureId = jsonObject.getIfNotNull("fixtureId")?.asString ?: ""

        return AdaLiveAndUpcomingFixture(
            linkUrl, dateAvailable, competitionName, opponentCrestUrl,
            homeName, awayName, badge, venueType, fixtureId
        )
    }

    private fun createAdaLiveAndUpcomingImage(jsonObject: JsonObject): AdaLiveAndUpcomingImage {

        val linkUrl = jsonObject.getIfNotNull("linkUrl")?.asString
        val dateAvailable = jsonObject.getIfNotNull("dateAvailable")?.asString

        val imageUrl = jsonObject.getIfNotNull("imageUrl")?.asString ?: ""
        val articleTitle = jsonObject.getIfNotNull("articleTitle")?.asString ?: ""

        return AdaLiveAndUpcomingImage(linkUrl, dateAvailable, imageUrl, articleTitle)
    }

    /**
     * The element must be a JSON object, because asJsonObject throws for arrays, primitives or
     * JSON null.
     */
    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): AdaLiveAndUpcomingItem {

        val jsonObject = json.asJsonObject
        // A missing or JSON-null type falls back to OTHER.
        val type = jsonObject.getIfNotNull("type")?.asString
            ?.let { LiveAndUpcomingType.fromString(it) } ?: LiveAndUpcomingType.OTHER

        return when(type) {
            LiveAndUpcomingType.LIVE_AND_UPCOMING_FIXTURE -> createAdaLiveAndUpcomingFixture(jsonObject)
            LiveAndUpcomingType.LIVE_AND_UPCOMING_IMAGE -> createAdaLiveAndUpcomingImage(jsonObject)
            else -> object : AdaLiveAndUpcomingItem {
                override val linkUrl: String? = null
                override val dateAvailable: String? = null
            }
        }
    }
}
