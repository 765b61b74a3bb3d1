/*
 * Models one goal in a match and exposes it through the shared scorer interface.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import com.google.gson.annotations.SerializedName
import com.valberex.mancityapp.android.modelapi.common.IApiScorerItem

/**
 * Gson fills goalTime from the JSON key "timeScored"; formattedGoalTime alone is mutable and
 * nullable, so it can be set after parsing.
 */
data class MatchDayScorerItem(
    override val playerName: String,
    @SerializedName("timeScored")
    override val goalTime: String,
    override val isOwnGoal: Boolean,
    override val wasDisallowedByVar: Boolean,
    override val isPenalty: Boolean,
    override var formattedGoalTime: String?
) : IApiScorerItem
