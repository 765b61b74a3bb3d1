/*
 * Describes one team's lineup: its crest, an opponent flag, the starting players, the substitutes
 * and the substitutions made. Every field is nullable, so callers must handle absent lists.
 */
package com.valberex.mancityapp.android.modelapi.matchday

import com.valberex.mancityapp.android.modelapi.ada.AdaCrest

data class MatchDayLineUpsTeam(
    val name: String?,
    val crest: AdaCrest?,
    val isOpponent: Boolean?,
    val players: List<MatchDayLineUpsPlayer>?,
    val substitutes: List<MatchDayLineUpsPlayer>?,
    val subsMade: List<MatchDayLineUpsSubstitution>?
)
