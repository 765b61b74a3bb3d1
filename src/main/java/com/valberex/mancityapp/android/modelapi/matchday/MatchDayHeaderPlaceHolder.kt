/*
 * An optional landscape image plus a crop flag for the match-day header, parcelable for passing
 * between Android components.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchDayHeaderPlaceHolder(
    @SerializedName("landscapeImage") val landscapeImage: MatchDayLandsCapeImage?,
    @SerializedName("doNotCrop") val doNotCrop: Boolean? = true
) : Parcelable
