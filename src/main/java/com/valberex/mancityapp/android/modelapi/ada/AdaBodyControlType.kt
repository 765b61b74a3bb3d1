/*
 * Names each kind of body control, tied to the JSON string Gson reads and writes for it.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

/**
 * typeName repeats each constant's serialized string, so code can read it without Gson.
 */
enum class AdaBodyControlType(val typeName: String) {
    @SerializedName("RichText")
    RICH_TEXT("RichText"),

    @SerializedName("Picture")
    PICTURE("Picture"),

    @SerializedName("InstagramEmbed")
    INSTAGRAM("InstagramEmbed"),

    @SerializedName("YouTubeEmbed")
    YOUTUBE("YouTubeEmbed"),

    @SerializedName("PictureGallery")
    PICTURE_GALLERY("PictureGallery"),

    @SerializedName("CityTvVideo")
    VIDEO("CityTvVideo"),

    @SerializedName("NextFixture")
    NEXT_FIXTURE("NextFixture"),

    @SerializedName("LastResult")
    LAST_RESULT("LastResult"),

    @SerializedName("LeagueTable")
    LEAGUE_TABLE("LeagueTable"),

    @SerializedName("CityzensEmbed")
    CITIZENS("CityzensEmbed"),

    @SerializedName("TabularData")
    TABULAR_DATA("TabularData"),

    /**
     * OTHER has no SerializedName, so Gson matches it by its constant name rather than by
     * typeName.
     */
    OTHER("Other");
}
