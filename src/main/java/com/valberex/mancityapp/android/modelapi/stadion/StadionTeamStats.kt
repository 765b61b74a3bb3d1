/*
 * Groups the home and away team statistics of one match.
 */
package com.valberex.mancityapp.android.modelapi.stadion

data class StadionTeamStats(
    val homeTeam: StadionTeamStatsTeam,
    val awayTeam: StadionTeamStatsTeam
)
