/*
 * Groups competition, time and overview details with penalty text; every field has a default, so
 * MatchInfo() builds an empty instance.
 */
package com.valberex.mancityapp.android.modelui.matchinfo

data class MatchInfo(
    val matchEventInfo: MatchEventCompetitionInfo = MatchEventCompetitionInfo(),
    val matchEventInfoTime: MatchEventTimeInfo = MatchEventTimeInfo(),
    val gameOverview: GameOverview = GameOverview(),
    val penaltiesText: String = ""
)
