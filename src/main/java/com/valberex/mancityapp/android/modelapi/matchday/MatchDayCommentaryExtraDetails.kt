/*
 * Describes embedded content attached to a commentary item, as Gson reads it from JSON.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each author, provider and thumbnail field from either its camelCase or its snake_case
 * JSON key; every field is nullable, so a missing key leaves null.
 */
data class MatchDayCommentaryExtraDetails(
        val url: String?,
        val title: String?,
        val author: String?,
        @SerializedName(value = "authorUrl", alternate = ["author_url"]) val authorUrl: String?,
        @SerializedName(value = "providerName", alternate = ["provider_name"]) val providerName: String?,
        @SerializedName(value = "thumbnailUrl", alternate = ["thumbnail_url"]) val thumbnailUrl: String?,
        @SerializedName(value = "thumbnailWidth", alternate = ["thumbnail_width"]) val thumbnailWidth: Int?,
        @SerializedName(value = "thumbnailHeight", alternate = ["thumbnail_height"]) val thumbnailHeight: Int?,
        val html: String?
)
