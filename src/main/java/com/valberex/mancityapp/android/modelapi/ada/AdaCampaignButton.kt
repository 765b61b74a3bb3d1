/*
 * Holds button text plus a target URL read from the JSON key url; both are nullable.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaCampaignButton(
    val text: String?,
    @SerializedName("url")
    val actionUrl: String?
)
