/*
 * Parcelable header placeholder with an optional landscape image and a nullable crop flag.
 */
package com.valberex.mancityapp.android.modelapi.stadion

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StadionHeaderPlaceHolder(
    @SerializedName("landscapeImage")
    val landscapeImage: StadionLandsCapeImage?,
    @SerializedName("doNotCrop")
    val doNotCrop: Boolean? = true
) : Parcelable
