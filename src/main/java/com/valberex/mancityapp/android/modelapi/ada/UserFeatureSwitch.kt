/*
 * Gson maps the JSON keys "feature" and "enabled" onto these nullable fields.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class UserFeatureSwitch(
    @SerializedName("feature")
    val feature: String?,
    @SerializedName("enabled")
    val enabled: Boolean?
)
