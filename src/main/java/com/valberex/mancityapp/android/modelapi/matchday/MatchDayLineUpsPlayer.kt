/*
 * Describes one lineup player and their card flags; the id and the three card flags are non-null,
 * and the other fields may be null.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayLineUpsPlayer(
    val id: Int,
    val shirtNumber: Int?,
    val name: String?,
    val position: Int?,
    val hasYellowCard: Boolean,
    val hasSecondYellowCard: Boolean,
    val hasStraightRedCard: Boolean
)
