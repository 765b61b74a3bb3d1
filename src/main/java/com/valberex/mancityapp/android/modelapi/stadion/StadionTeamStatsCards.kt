/*
 * Holds a team's red and yellow card counts as strings, not numbers.
 */
package com.valberex.mancityapp.android.modelapi.stadion

data class StadionTeamStatsCards(
    val redCards: String,
    val yellowCards: String
)
