/*
 * Contract for a team-statistics row in a list, which ties each row to one stat type and a title
 * resource.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

interface ITeamStatsItem : ListItemViewModel {
    /**
     * Ids are unique only while each stat type appears once, and reordering TeamStatType changes
     * them.
     */
    override val itemId: Long
        get() = statType.ordinal.toLong()

    val statType: TeamStatType

    val statTitleResId: Int

    val isFutureGame: Boolean

    val isHomeGame: Boolean
}
