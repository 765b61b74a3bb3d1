/*
 * Describes one game in the match-day header: each side's name, optional crest, score and scorers,
 * a time string, three phase flags that nothing here keeps exclusive, optional video ids and a
 * button label, and the header placeholder.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import com.google.gson.annotations.SerializedName
import com.valberex.mancityapp.android.modelapi.common.ApiImage

/**
 * The annotated properties keep fixed JSON keys for Gson, so renaming them in Kotlin does not
 * change what is read; the rest map by property name.
 */
data class MatchDayGameOverview(
    val homeTeamName: String,
    val homeTeamCrest: ApiImage?,
    val homeTeamScore: Int,
    val homeTeamScorers: List<MatchDayScorerItem>,
    val awayTeamName: String,
    val awayTeamCrest: ApiImage?,
    val awayTeamScore: Int,
    val awayTeamScorers: List<MatchDayScorerItem>,
    val matchTime: String,
    val isInCountdownMode: Boolean,
    val isLive: Boolean,
    val isPostMatch: Boolean,
    @SerializedName("cityPlusCtaButtonLabel") val cityPlusCtaButtonLabel: String?,
    @SerializedName("cityPlusVideoId") val cityPlusVideoId: String?,
    @SerializedName("videoId") val videoId: String?,
    @SerializedName("headerPlaceholder")
    val headerPlaceholder: MatchDayHeaderPlaceHolder
)
