/*
 * Describes one goal as Gson reads it from JSON: scorer name, goal type, minute, period and a
 * preformatted time, with each field bound to the key of the same name.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaGoal(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("optaId")
    val optaId: Int,
    @SerializedName("friendlyName")
    val friendlyName: String,
    @SerializedName("minute")
    val minute: Int,
    @SerializedName("period")
    val period: String,
    @SerializedName("formattedGoalTime")
    val formattedGoalTime: String
)
