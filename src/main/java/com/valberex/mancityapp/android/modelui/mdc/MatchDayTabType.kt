/*
 * Lists the match-day tabs, each with its display label in tabName.
 */
package com.valberex.mancityapp.android.modelui.mdc

enum class MatchDayTabType(val tabName: String) {
    COMMENTARY("Commentary"),
    LINE_UPS("Line-ups"),
    STATS("Stats"),
    SCORE("Scores")
}
