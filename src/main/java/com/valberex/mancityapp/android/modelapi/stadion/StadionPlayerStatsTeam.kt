/*
 * Pairs a team's crest image with the stat entries of its players.
 */
package com.valberex.mancityapp.android.modelapi.stadion

import com.valberex.mancityapp.android.modelapi.common.ApiImage

data class StadionPlayerStatsTeam(
    val crest: ApiImage,
    val players: List<StadionPlayerStatsPlayerItem>
)
