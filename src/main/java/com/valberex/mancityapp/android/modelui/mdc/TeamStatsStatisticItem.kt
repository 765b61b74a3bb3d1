package com.valberex.mancityapp.android.modelui.mdc

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Item with two values for the home and away teams
 */
data class TeamStatsStatisticItem(
    override val statType: TeamStatType,
    val homeTeamString: String,
    val awayTeamString: String,
    @DrawableRes val pictogramResId: Int = 0,
    override val isHomeGame: Boolean,
    override val isFutureGame: Boolean,
    @StringRes override val statTitleResId: Int
) : ITeamStatsItem
