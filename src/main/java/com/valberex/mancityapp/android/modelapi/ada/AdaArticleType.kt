/*
 * Article kinds, each bound to the JSON string Gson reads and to typeName for string lookup.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

enum class AdaArticleType(val typeName: String) {

    @SerializedName("standardarticle")
    STANDARD_ARTICLE("standardarticle"),

    @SerializedName("matchreport")
    MATCH_REPORT("matchreport"),

    @SerializedName("matchinfo")
    MATCH_PREVIEW("matchinfo"),

    @SerializedName("gallery")
    GALLERY("gallery"),

    @SerializedName("video")
    VIDEO("video");

    companion object {
        /**
         * Returns the first constant whose typeName equals the argument, or null when none match;
         * for example "matchinfo" gives MATCH_PREVIEW.
         */
        fun valueFor(typeName: String) = AdaArticleType.values().find { it.typeName == typeName }
    }
}
