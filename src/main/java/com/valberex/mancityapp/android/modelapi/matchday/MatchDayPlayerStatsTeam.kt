/*
 * Pairs a team's crest image with its players' statistics for the match.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import com.valberex.mancityapp.android.modelapi.common.ApiImage

data class MatchDayPlayerStatsTeam(
    val crest: ApiImage,
    val players: List<MatchDayPlayerStatsPlayerItem>
)
