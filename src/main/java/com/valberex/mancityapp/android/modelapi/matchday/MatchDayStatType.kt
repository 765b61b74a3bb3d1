/*
 * Lists the kinds of match statistic along with the exact JSON string Gson reads and writes for
 * each.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import com.google.gson.annotations.SerializedName

enum class MatchDayStatType {
    /**
     * Gson matches these strings exactly, case included, so the first three keys are capitalised
     * while the rest are camelCase and must arrive in that form.
     */
    @SerializedName("ShotsOnTarget")
    SHOTS_ON_TARGET,

    @SerializedName("ShotsWoodwork")
    SHOTS_WOODWORK,

    @SerializedName("ShotsOffTarget")
    SHOTS_OFF_TARGET,

    @SerializedName("corners")
    CORNERS,

    @SerializedName("offsides")
    OFFSIDES,

    @SerializedName("fouls")
    FOULS,

    @SerializedName("saves")
    SAVES,

    @SerializedName("touches")
    TOUCHES,

    @SerializedName("possessionLost")
    POSSESSION_LOST,

    @SerializedName("passCompletionRate")
    PASS_COMPLETION_RATE,

    @SerializedName("totalPasses")
    TOTAL_PASSES,

    @SerializedName("crossClaims")
    CROSS_CLAIMS,

    @SerializedName("tacklesWonLost")
    TACKLES_WON_LOST,

    @SerializedName("interceptions")
    INTERCEPTIONS,

    @SerializedName("duelsWonLost")
    DUELS_WON_LOST,

    @SerializedName("goals")
    GOALS,

    @SerializedName("assits")
    ASSISTS,

    @SerializedName("crosses")
    CROSSES,

    /**
     * Shots on and off target form one combined statistic here, separate from the individual
     * on-target and off-target constants above.
     */
    @SerializedName("shotsOnOffTarget")
    SHOTS_ON_OFF_TARGET
}
