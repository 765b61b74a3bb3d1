/*
 * Pairs one statistic's type with its value, kept as text; Gson leaves the type null when the key
 * matches no constant.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayStatItem(
    val id: MatchDayStatType?,
    val value: String
)
