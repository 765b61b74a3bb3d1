/*
 * Kinds of team stat rows; TeamStatsPossessionItem uses the ordinal as its itemId, so the order
 * here matters.
 */
package com.valberex.mancityapp.android.modelui.mdc

enum class TeamStatType {
    POSSESSION,
    SHOTS_ON_OFF_TARGET,
    CORNERS,
    FOULS,
    RED_CARDS,
    YELLOW_CARDS,
    OFFSIDES
}
