/*
 * Carries the set of league tables that the home screen shows together as a single list row.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.fixture.LeagueTableViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomescreenTablesViewModel(
    override val itemId: Long,
    val tables: List<LeagueTableViewModel>
) : ListItemViewModel {
    /**
     * True only when there are two or more tables, so one table or an empty list hides the
     * indicator.
     */
    val shouldBeCircleIndicatorVisible: Boolean = tables.size > 1
}
