/*
 * Possession row comparing the home and away teams, converting both values to strings once for
 * display and taking its id from the stat type.
 */
package com.valberex.mancityapp.android.modelui.mdc

import androidx.annotation.StringRes

data class TeamStatsPossessionItem(
    override val statType: TeamStatType,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamValue: Int,
    val awayTeamValue: Int,
    override val isHomeGame: Boolean,
    override val isFutureGame: Boolean,
    @StringRes override val statTitleResId: Int
) : ITeamStatsItem {

    /**
     * Progress takes the away value as it is; with home 60 and away 40 it is 40.
     */
    val possessionProgress: Int = awayTeamValue

    val homeTeamValueString = homeTeamValue.toString()
    val awayTeamValueString = awayTeamValue.toString()

    /**
     * The id is the stat type's ordinal, e.g. POSSESSION gives 0, so two rows with the same stat
     * type share an id.
     */
    override val itemId: Long = statType.ordinal.toLong()
}
