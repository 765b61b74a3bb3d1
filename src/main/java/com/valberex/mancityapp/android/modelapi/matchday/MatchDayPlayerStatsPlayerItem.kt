/*
 * Describes one player's entry in a match's player statistics: identity, squad number, stat list,
 * substitution times and display order.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayPlayerStatsPlayerItem(
    val id: Int,
    val playerName: String,
    val squadNumber: Int,
    val stats: List<MatchDayStatItem>,
    val isPlaying: Boolean,
    val didStart: Boolean,
    val timeCameOn: Int,
    val timeCameOff: Int,
    val sortOrder: Int,
    val positionCode: String
)
