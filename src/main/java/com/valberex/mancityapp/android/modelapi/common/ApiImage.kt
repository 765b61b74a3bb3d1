/*
 * Holds an image's url and caption; Gson reads the caption from altText, caption, alt or alias.
 */
package com.valberex.mancityapp.android.modelapi.common

import com.google.gson.annotations.SerializedName

data class ApiImage(val url: String?,
                    @SerializedName(value = "altText", alternate = ["caption", "alt", "alias"]) val caption: String?)
