/*
 * Holds one player's entry in a Stadion player stats response: identity, squad number, stat
 * values, starting and playing flags, and on/off times.
 */
package com.valberex.mancityapp.android.modelapi.stadion

data class StadionPlayerStatsPlayerItem(
    val id: Int,
    val playerName: String,
    val squadNumber: Int,
    val stats: List<StadionStatItem>,
    val isPlaying: Boolean,
    val didStart: Boolean,
    val timeCameOn: Int,
    val timeCameOff: Int,
    val sortOrder: Int,
    val positionCode: String
)
