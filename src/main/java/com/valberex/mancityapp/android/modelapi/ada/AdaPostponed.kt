/*
 * Gives a postponed fixture's reason and, when present, its new kick-off time.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaPostponed(
    val reason: String,
    @SerializedName("updatedKickoff")
    val updatedKickOff: String?
)
