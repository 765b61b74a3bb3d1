/*
 * Holds a match time's display text and its colour and drawable resource ids.
 */
package com.valberex.mancityapp.android.modelui.matchinfo

data class MatchEventTimeInfo(
    val timeText: String = "",
    val timeLabelColorRes: Int = 0,
    val timeDrawableRes: Int = 0
)
