/*
 * Holds team-level statistics for a match, one entry per side.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayTeamStats(
    val homeTeam: MatchDayTeamStatsTeam,
    val awayTeam: MatchDayTeamStatsTeam
)
