/*
 * Parcelable wrapper around one nullable URL, used as the header placeholder's landscape image.
 */
package com.valberex.mancityapp.android.modelapi.stadion

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StadionLandsCapeImage(
    @SerializedName("url")
    val url: String?
) : Parcelable
