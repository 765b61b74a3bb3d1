/*
 * Maps each item model in a match-day stats list to a row layout in two steps. getItemViewType
 * turns the item's runtime class into an integer code. The companion's createViewHolder, which the
 * base adapter receives, turns that code back into a RecyclerViewHolder for the matching layout.
 * Team stats rows use negative codes, the empty-state row uses -1, and the header, player and
 * show-all rows use 0 to 3. A new row type needs the same code in both methods, or one of them
 * throws.
 */
package com.valberex.mancityapp.android.mdc.adapter.stats.team

import android.view.ViewGroup
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.list.NoItemsListItemViewModel
import com.valberex.mancityapp.android.modelui.list.SwitchHeaderListItem
import com.valberex.mancityapp.android.modelui.list.TitleHeaderListItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatsViewModel
import com.valberex.mancityapp.android.modelui.mdc.ShowAllListItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsPossessionItem
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsShotsItem
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticBarItem
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticItem
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder

/**
 * The factory is passed as a reference to the companion function, so it exists before any adapter
 * instance and holds no adapter state.
 */
class MatchDayStatsAdapter : RecyclerViewAdapter<ListItemViewModel>(::createViewHolder) {

    companion object {
        // View types here must match those returned by getItemViewType
        private fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            // Any code without a branch reaches the else and throws. Inside the companion, this is
            // the companion object, so the message names the companion class.
            return when (viewType) {
                -2 -> RecyclerViewHolder(
                    R.layout.item_match_day_stats_possession,
                    parent
                )
                -3 -> RecyclerViewHolder(
                    R.layout.item_match_day_stats_shots,
                    parent
                )
                -4 -> RecyclerViewHolder(
                    R.layout.item_match_day_stats_statistic_bar, parent
                )
                -5 -> RecyclerViewHolder(
                    R.layout.item_match_day_stats_information,
                    parent
                )
                0 -> RecyclerViewHolder(
                    R.layout.item_list_match_day_stats_switch_view,
                    parent
                )
                1 -> RecyclerViewHolder(
                    R.layout.item_list_player_stats_title,
                    parent
                )
                2 -> RecyclerViewHolder(
                    R.layout.item_list_player_stats,
                    parent
                )
                3 -> RecyclerViewHolder(
                    R.layout.item_list_player_stats_show_all,
                    parent
                )
                -1 -> RecyclerViewHolder(
                    R.layout.no_items_text_item,
                    parent
                )
                else -> throw Exception("Wrong item type in ${this::class.java.canonicalName}")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is classified by the first matching is check. The when subject is bound so
        // the error can name an unlisted class. For example, a PlayerStatsViewModel returns 2,
        // which createViewHolder then builds from item_list_player_stats.
        return when (val listItemViewModel = getCurrentList().get(position)) {
            is SwitchHeaderListItem -> 0
            is TeamStatsPossessionItem -> -2
            is TeamStatsShotsItem -> -3
            is TeamStatsStatisticBarItem -> -4
            is TeamStatsStatisticItem -> -5
            is NoItemsListItemViewModel -> -1
            is TitleHeaderListItemViewModel -> 1
            is PlayerStatsViewModel -> 2
            is ShowAllListItemViewModel -> 3
            else -> throw IllegalStateException("Invalid item view type: ${listItemViewModel::class.java.name}")
        }
    }
}
