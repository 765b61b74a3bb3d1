/*
 * Article author as read by Gson; the JSON key twitterHandle fills twitterNick, and imageUrl may
 * be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaAuthor(
    val name: String,
    val imageUrl: String?,
    @SerializedName("twitterHandle")
    val twitterNick: String
)
