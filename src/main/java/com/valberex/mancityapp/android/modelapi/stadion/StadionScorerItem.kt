/*
 * Describes one goal from a Stadion match feed through the shared scorer interface, including own
 * goal, penalty and VAR disallowed flags.
 */
package com.valberex.mancityapp.android.modelapi.stadion

import com.google.gson.annotations.SerializedName
import com.valberex.mancityapp.android.modelapi.common.IApiScorerItem

data class StadionScorerItem(
    override val playerName: String,
    @SerializedName("timeScored")
    override val goalTime: String,
    override val isOwnGoal: Boolean,
    override val wasDisallowedByVar: Boolean,
    override val isPenalty: Boolean,
    override var formattedGoalTime: String?
): IApiScorerItem
