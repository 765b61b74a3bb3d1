/*
 * Gson model of one account card: texts, image and icon references, a mobile-enabled flag and an
 * app link. The JSON key mobileAppImage is read into image, and every field may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaAccountCard(
    @SerializedName("alias") val alias: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("mobileAppImage") val image: String?,
    @SerializedName("iconId") val iconId: String?,
    @SerializedName("isEnabledMobile") val isEnabledMobile: Boolean?,
    @SerializedName("mobileAppUrl") val mobileAppUrl: AdaMobileAppUrl?
)
