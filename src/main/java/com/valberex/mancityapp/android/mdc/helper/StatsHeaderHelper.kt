/*
 * Builds the stats summary and stats details lists the same way. Each adds the inherited switch
 * header first if it is set. It then adds the given items, or a no-items row whose text differs
 * between the two.
 */
package com.valberex.mancityapp.android.mdc.helper

import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.list.NoItemsListItemViewModel

class StatsHeaderHelper : BaseHeaderHelper() {

    fun buildStatsItems(stats: List<ListItemViewModel>): List<ListItemViewModel> {
        val items = mutableListOf<ListItemViewModel>()
        // Both builders read the same inherited header, so one setSwitchHeader call applies to
        // both lists.
        getSwitchHeader()?.let {
            items.add(it)
        }

        // With a header set, 3 stats give 4 items, while an empty list gives 2: the header and the
        // no-items row.
        if (stats.isEmpty()) {
            val noItemsListItemViewModel = NoItemsListItemViewModel(
                noItemsTextResId = R.string.match_day_custom_stats_no_items_label
            )
            items.add(noItemsListItemViewModel)
        } else {
            items.addAll(stats)
        }

        return items.toList()
    }

    fun buildStatsDetailItems(stats: List<ListItemViewModel>): List<ListItemViewModel> {
        val items = mutableListOf<ListItemViewModel>()
        getSwitchHeader()?.let {
            items.add(it)
        }

        // Only the no-items string differs from buildStatsItems.
        if (stats.isEmpty()) {
            val noItemsListItemViewModel = NoItemsListItemViewModel(
                noItemsTextResId = R.string.match_day_custom_stats_details_items_no_items_label
            )
            items.add(noItemsListItemViewModel)
        } else {
            items.addAll(stats)
        }

        return items.toList()
    }
}
