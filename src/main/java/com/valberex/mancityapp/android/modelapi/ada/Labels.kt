/*
 * Groups nullable labels and benefits, and Gson reads headline and subHeadline from the renamed
 * JSON keys.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class Labels(
    val buttonText: Label?,
    val footer: Label?,
    @SerializedName("headlineForApp") val headline: Label?,
    val benefits: BenefitsList?,
    @SerializedName("subheadline") val subHeadline: Label?
)
