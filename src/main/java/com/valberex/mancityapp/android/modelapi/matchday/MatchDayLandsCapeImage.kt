/*
 * Holds one nullable image URL, read from the JSON key "url", and can be passed between Android
 * components as a Parcelable.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchDayLandsCapeImage(
    @SerializedName("url")
    val url: String?
) : Parcelable
