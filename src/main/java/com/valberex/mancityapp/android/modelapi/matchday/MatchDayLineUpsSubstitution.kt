/*
 * Records one substitution: the incoming and outgoing players, plus a numeric time and a text
 * match time, all non-null.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayLineUpsSubstitution(
    val time: Int,
    val matchTime: String,
    val playerOn: MatchDayLineUpsPlayer,
    val playerOff: MatchDayLineUpsPlayer
)
