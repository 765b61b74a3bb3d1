package com.valberex.mancityapp.android.modelui.mdc

import androidx.annotation.StringRes

/**
 * Shots item
 */
data class TeamStatsShotsItem(
    override val statType: TeamStatType,
    val homeTeamShotsOnTarget: String,
    val homeTeamShotsOffTarget: String,
    val awayTeamShotsOnTarget: String,
    val awayTeamShotsOffTarget: String,
    override val isHomeGame: Boolean,
    override val isFutureGame: Boolean,
    @StringRes override val statTitleResId: Int
) : ITeamStatsItem
