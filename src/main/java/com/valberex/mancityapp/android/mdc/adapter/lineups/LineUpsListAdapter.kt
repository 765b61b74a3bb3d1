/*
 * Picks a view type for each lineup list item from its runtime class and inflates the matching
 * layout for that type. getItemViewType returns the number, and createViewHolder, given to the
 * base adapter as its holder factory, turns that same number back into a holder, so both when
 * blocks must agree on every value. All five types use the plain RecyclerViewHolder and differ
 * only in layout.
 */
package com.valberex.mancityapp.android.mdc.adapter.lineups

import android.view.ViewGroup
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.modelui.list.LineUpsStartingElevenTitleHeaderListItem
import com.valberex.mancityapp.android.modelui.list.LineUpsSubstitutesHeaderListItem
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.list.NoItemsListItemViewModel
import com.valberex.mancityapp.android.modelui.list.SwitchHeaderListItem
import com.valberex.mancityapp.android.modelui.mdc.LineUpsPlayer
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder

/**
 * UI Item list adapter to be used with RecyclerView.
 */
class LineUpsListAdapter : RecyclerViewAdapter<ListItemViewModel>(::createViewHolder) {

    /**
     * Kept in the companion because it is passed by reference to the superclass constructor, where
     * no instance members exist yet.
     */
    companion object {
        // View types: 0 player, -1 home/away switch, -2 starting eleven header, -3 empty list, -4 substitutes header
        private fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
            when (viewType) {
                0 ->
                    RecyclerViewHolder(R.layout.item_list_line_ups_player, parent)
                -2 ->
                    RecyclerViewHolder(R.layout.item_list_line_ups_starting_header, parent)
                -4 ->
                    RecyclerViewHolder(R.layout.item_list_line_ups_substitutes_header, parent)
                -3 ->
                    RecyclerViewHolder(R.layout.item_empty_list, parent)
                -1 ->
                    RecyclerViewHolder(R.layout.item_list_match_day_switch_view, parent)
                else -> throw Exception("Wrong item type in ${Companion::class.java.canonicalName}, type: $viewType")
            }
    }

    override fun getItemViewType(position: Int): Int {
        // Every item class needs a branch here and a matching one in createViewHolder; an unlisted
        // class throws at this call, before any holder is created.
        return when (getCurrentList()[position]) {
            is LineUpsPlayer -> 0
            is LineUpsStartingElevenTitleHeaderListItem -> -2
            is LineUpsSubstitutesHeaderListItem -> -4
            is NoItemsListItemViewModel -> -3
            is SwitchHeaderListItem -> -1
            else -> throw IllegalStateException("Invalid item view type: ${getCurrentList()[position].javaClass.name}")
        }
    }


}
