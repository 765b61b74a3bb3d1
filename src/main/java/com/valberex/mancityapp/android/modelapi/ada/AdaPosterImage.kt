/*
 * Holds a nullable image URL and a caption, which Gson reads from the JSON "alt" key.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaPosterImage(
    val url: String?,
    @SerializedName("alt")
    val caption: String?
)
