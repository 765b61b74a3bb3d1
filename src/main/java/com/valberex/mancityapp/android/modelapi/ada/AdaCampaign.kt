/*
 * Describes a campaign whose nested button comes from the JSON key button under Gson; every field
 * may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaCampaign(
    val id: String?,
    val minAndroidVersion: String?,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    @SerializedName("button")
    val adaCampaignButton: AdaCampaignButton?
)
