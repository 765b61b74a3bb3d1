/*
 * Holds one team's red and yellow card counts, both kept as strings.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayTeamStatsCards(
    val redCards: String,
    val yellowCards: String,
)
