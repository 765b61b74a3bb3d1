/*
 * Carries one goal parsed from JSON and exposes it through IApiScorerItem, so code written against
 * that interface can read it.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName
import com.valberex.mancityapp.android.modelapi.common.IApiScorerItem

data class AdaScoreItem(
    val playerId: Int,
    override val playerName: String,
    @SerializedName("clubFor")
    val teamId: Int,
    override val goalTime: String,
    override val isOwnGoal: Boolean,
    override val wasDisallowedByVar: Boolean,
    override val isPenalty: Boolean,
    override var formattedGoalTime: String?
) : IApiScorerItem
