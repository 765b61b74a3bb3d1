/*
 * Models one commentary entry as Gson parses it from JSON.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import com.google.gson.annotations.SerializedName
import com.valberex.mancityapp.android.modelapi.common.ApiImage

/**
 * The JSON key embed fills extraDetails and icon fills type; only id and the two date strings are
 * declared non-null.
 */
data class MatchDayCommentaryItem(
        val id: String,
        val dateAdded: String,
        val dateUpdated: String,
        val title: String?,
        val content: String?,
        val image: ApiImage?,
        @SerializedName("embed")
        val extraDetails: MatchDayCommentaryExtraDetails?,
        val matchTime: String?,
        val extraTime: String?,
        @SerializedName("icon")
        val type: String?
)
