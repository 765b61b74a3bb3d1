/*
 * Maps the JSON keys cityPlusPurchaseEnabled and purchaseDisabledMessage; either may be absent, so
 * both are nullable.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaCityPlusInfo(
    @SerializedName("cityPlusPurchaseEnabled") val cityPlusPurchaseEnabled: Boolean?,
    @SerializedName("purchaseDisabledMessage") val purchaseDisabledMessage: String?
)
