/*
 * Holds three nullable feature switches, and @SerializedName makes Gson read each one from the
 * JSON key given in its annotation instead of from the property name.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaFeatureFlags(
    @SerializedName("whats_new")
    val isWhatsNewEnabled: Boolean?,
    @SerializedName("seatgeeksdk_testmode")
    val isGalroTroTestModeEnabled: Boolean?,
    @SerializedName("clarity")
    val isClarityEnabled: Boolean?
)
