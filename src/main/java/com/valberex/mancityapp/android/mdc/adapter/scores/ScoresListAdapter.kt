/*
 * Picks a view type for each live scores item from its class and builds the matching holder. Only
 * competition headers get ScoresCompetitionHeaderListViewHolder, so only they get the date
 * styling; score rows and the empty state use the plain holder. The numbers here are separate from
 * those in the lineups adapter, where -2 is a different row.
 */
package com.valberex.mancityapp.android.mdc.adapter.scores

import android.view.ViewGroup
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.list.NoItemsListItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.LiveScoreViewModel
import com.valberex.mancityapp.android.modelui.mdc.LiveScoresHeaderViewModel
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder

/**
 * UI Item list adapter to be used with RecyclerView.
 */
class ScoresListAdapter :
    RecyclerViewAdapter<ListItemViewModel>(::createViewHolder) {

    companion object {
        // View types: 0 live score, -1 competition header, -2 empty list
        private fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
            when (viewType) {
                // Each value must match what getItemViewType returns; any other value throws.
                0 ->
                    RecyclerViewHolder(R.layout.item_list_scores, parent)
                -1 ->
                    ScoresCompetitionHeaderListViewHolder(R.layout.item_list_scores_competition_header, parent)
                -2 ->
                    RecyclerViewHolder(R.layout.item_empty_list, parent)
                else ->
                    throw Exception("Wrong item type in ${Companion::class.java.canonicalName}")
            }
    }

    override fun getItemViewType(position: Int): Int {
        // An item of any other class throws here.
        return when (getCurrentList()[position]) {
            is LiveScoresHeaderViewModel -> -1
            is LiveScoreViewModel -> 0
            is NoItemsListItemViewModel -> -2
            else -> throw IllegalStateException("Invalid item view type: ${getCurrentList()[position].javaClass.name}")
        }
    }

}
