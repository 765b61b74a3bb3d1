/*
 * Pairs a body control type with a league table that may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaBodyTable(
    override val type: AdaBodyControlType,
    val table: AdaLeagueTable?
) : AdaBodyControl
