/*
 * Holds one match's two team names and their scores as plain values.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayGameItem(
    val homeTeamName: String,
    val homeTeamScore: Int,
    val awayTeamName: String,
    val awayTeamScore: Int
)
