/*
 * Wraps the list of live games; when none are passed at construction, the list defaults to empty.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayLiveScores(val games: List<MatchDayGameItem> = emptyList())
