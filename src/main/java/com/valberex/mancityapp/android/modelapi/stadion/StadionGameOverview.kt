/*
 * Holds one match summary read from JSON by Gson: each side's name, optional crest, score and
 * scorer list, plus clock text, optional video fields and a required header placeholder.
 */
package com.valberex.mancityapp.android.modelapi.stadion

import com.google.gson.annotations.SerializedName
import com.valberex.mancityapp.android.modelapi.common.ApiImage

/**
 * The countdown, live and post-match flags are separate booleans, so nothing here stops more than
 * one from being true.
 */
data class StadionGameOverview(
    val homeTeamName: String,
    val homeTeamCrest: ApiImage?,
    val homeTeamScore: Int,
    val homeTeamScorers: List<StadionScorerItem>,
    val awayTeamName: String,
    val awayTeamCrest: ApiImage?,
    val awayTeamScore: Int,
    val awayTeamScorers: List<StadionScorerItem>,
    val matchTime: String,
    val isInCountdownMode: Boolean,
    val isLive: Boolean,
    val isPostMatch: Boolean,

    @SerializedName("cityPlusCtaButtonLabel")
    val cityPlusCtaButtonLabel: String?,
    @SerializedName("cityPlusVideoId")
    val cityPlusVideoId: String?,
    @SerializedName("videoId")
    val videoId: String?,
    @SerializedName("headerPlaceholder")
    val headerPlaceholder: StadionHeaderPlaceHolder
)
