/*
 * Turns one JSON body control into the matching AdaBodyControl subtype. It reads the "type" string
 * and hands the whole object back to Gson as that concrete class. extractType pulls out that
 * string, and deserialize compares it with each AdaBodyControlType's typeName. Anything that
 * matches none of them becomes a bare control of type OTHER. The adapter keeps no state between
 * calls, so one instance can be reused for every control.
 */
package com.valberex.mancityapp.android.modelapi.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControl
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlBrightcoveVideo
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlCitizens
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlInstagram
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlPicture
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlPictureGallery
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlRichText
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlType
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlYouTube
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyLastResult
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyNextFixture
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyTable
import com.valberex.mancityapp.android.modelapi.ada.AdaTabularData
import java.lang.reflect.Type

class AdaArticleBodyControlTypeAdapter : JsonDeserializer<AdaBodyControl> {

    private companion object {
        /**
         * Key of the field that names the control's type; controls without it are treated as
         * OTHER.
         */
        const val EMBED_TYPE_PROPERTY_NAME = "type"
    }

    /**
     * Builds a fresh anonymous control whose only data is type OTHER, so an unknown control still
     * yields a non-null AdaBodyControl; AdaArticleBodyTypeAdapter drops these.
     */
    private fun createOtherAdaBodyControl(): AdaBodyControl {
        return object : AdaBodyControl {
            override val type: AdaBodyControlType
                get() = AdaBodyControlType.OTHER
        }
    }

    /**
     * Returns null both when the key is absent and when it holds JSON null, so {} and {"type":
     * null} both fall through to the else branch of deserialize.
     */
    private fun extractType(json: JsonObject): String? {
        return if (json.has(EMBED_TYPE_PROPERTY_NAME) && !json[EMBED_TYPE_PROPERTY_NAME].isJsonNull) {
            json[EMBED_TYPE_PROPERTY_NAME].asString
        } else {
            null
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdaBodyControl {
        // A control that is not a JSON object makes asJsonObject throw IllegalStateException
        // instead of producing OTHER.
        val jsonObject = json.asJsonObject
        // Matching is exact string equality against typeName, so a value that differs from a
        // typeName only in letter case also lands in OTHER.
        return when (extractType(jsonObject)) {
            // Each branch passes the original element with a concrete class rather than
            // AdaBodyControl, so Gson builds that subtype with its own adapter instead of routing
            // back into this deserializer.
            AdaBodyControlType.RICH_TEXT.typeName -> context.deserialize(
                json,
                AdaBodyControlRichText::class.java
            )
            AdaBodyControlType.PICTURE.typeName -> context.deserialize(
                json,
                AdaBodyControlPicture::class.java
            )
            AdaBodyControlType.INSTAGRAM.typeName -> context.deserialize(
                json,
                AdaBodyControlInstagram::class.java
            )
            AdaBodyControlType.YOUTUBE.typeName -> context.deserialize(
                json,
                AdaBodyControlYouTube::class.java
            )
            AdaBodyControlType.PICTURE_GALLERY.typeName -> context.deserialize(
                json,
                AdaBodyControlPictureGallery::class.java
            )
            AdaBodyControlType.VIDEO.typeName -> context.deserialize(
                json,
                AdaBodyControlBrightcoveVideo::class.java
            )
            AdaBodyControlType.NEXT_FIXTURE.typeName -> context.deserialize(
                json,
                AdaBodyNextFixture::class.java
            )
            AdaBodyControlType.LAST_RESULT.typeName -> context.deserialize(
                json,
                AdaBodyLastResult::class.java
            )
            AdaBodyControlType.LEAGUE_TABLE.typeName -> context.deserialize(
                json,
                AdaBodyTable::class.java
            )
            AdaBodyControlType.CITIZENS.typeName -> context.deserialize(
                json,
                AdaBodyControlCitizens::class.java
            )
            AdaBodyControlType.TABULAR_DATA.typeName -> context.deserialize(
                json,
                AdaTabularData::class.java
            )
            else -> {
                // Unknown, missing or null types are not errors: they yield an OTHER control, so
                // one unrecognised embed does not make the whole body fail.
                createOtherAdaBodyControl()
            }
        }
    }
}
