/*
 * Holds one home-versus-away statistic as integers and derives their display strings and a shared
 * progress maximum from them.
 */
package com.valberex.mancityapp.android.modelui.mdc

import androidx.annotation.StringRes

/**
 * Statistic bar item
 */
data class TeamStatsStatisticBarItem(
    override val statType: TeamStatType,
    val homeTeamValue: Int,
    val awayTeamValue: Int,
    val progressBarColor: Int,
    val progressBarBackgroundColor: Int,
    override val isHomeGame: Boolean,
    override val isFutureGame: Boolean,
    @StringRes override val statTitleResId: Int
) : ITeamStatsItem {
    /**
     * Body properties are computed at construction and left out of the data class equals and
     * toString.
     */
    val homeTeamString = homeTeamValue.toString()
    val awayTeamString = awayTeamValue.toString()
    /**
     * The sum of both values: 6 and 4 give 10, and two zeros give 0.
     */
    val maxProgress = homeTeamValue + awayTeamValue
}
