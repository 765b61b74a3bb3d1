/*
 * Names the commentator; the JSON key twitterHandle fills twitterNick, and all three fields are
 * non-null.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import com.google.gson.annotations.SerializedName

data class MatchDayCommentator(
        val name: String,
        @SerializedName("twitterHandle") val twitterNick: String,
        val twitterUrl: String
)
