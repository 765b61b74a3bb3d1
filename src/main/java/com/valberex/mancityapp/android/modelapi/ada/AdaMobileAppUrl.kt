/*
 * Gson-mapped link with a label, a URL and an external-link flag, all nullable.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaMobileAppUrl(
    @SerializedName("label") val label: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("isExternalLink") val isExternalLink: Boolean?,
)
