package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

/**
 * Most important properties:
 * - videoId -> keeps the id of the video, read from the "reference" field
 */
data class AdaVideo(
    @SerializedName("reference") val videoId: String,
    val url:String?)
