/*
 * One team's half of a Stadion match-stats payload, which the stats converter reads to build
 * possession, shot, bar and card rows.
 */
package com.valberex.mancityapp.android.modelapi.stadion

import com.valberex.mancityapp.android.modelapi.common.ApiImage

data class StadionTeamStatsTeam(
    val crest: ApiImage,
    val name: String,
    val possession: StadionStatItem,
    val shots: List<StadionStatItem>,
    val stats: List<StadionStatItem>,
    val cards: StadionTeamStatsCards
)
