/*
 * Groups one match's player statistics into separate home and away team entries.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayPlayerStats(
    val homeTeam: MatchDayPlayerStatsTeam,
    val awayTeam: MatchDayPlayerStatsTeam
)
