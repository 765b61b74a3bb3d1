/*
 * Bundles a team's crest and name with its match-day possession, shot and other stat items, plus
 * its card counts.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import com.valberex.mancityapp.android.modelapi.common.ApiImage

data class MatchDayTeamStatsTeam(
    val crest: ApiImage,
    val name: String,
    val possession: MatchDayStatItem,
    val shots: List<MatchDayStatItem>,
    val stats: List<MatchDayStatItem>,
    val cards: MatchDayTeamStatsCards,
)
