/*
 * Pairs the home and away team lineups for a match; either side may be null.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayLineUps(
    val homeTeam: MatchDayLineUpsTeam?,
    val awayTeam: MatchDayLineUpsTeam?
)
