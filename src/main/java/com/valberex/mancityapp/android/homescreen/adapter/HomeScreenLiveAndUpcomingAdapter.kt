/*
 * Adapter for the live-and-upcoming row, which mixes image items and fixture items, each drawn by
 * a plain RecyclerViewHolder with its own layout. getItemViewType turns the item's view-model
 * class into a number, and the companion's createViewHolder turns that number back into a layout.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.ViewGroup
import com.valberex.mancityapp.android.homescreen.R as HomescreenLayouts
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingFixtureViewModel
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingImageViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class HomeScreenLiveAndUpcomingAdapter : RecyclerViewAdapter<ListItemViewModel>(Companion::createViewHolder) {

    /**
     * Any other view-model class fails here with an IllegalStateException, before a holder is
     * created.
     */
    override fun getItemViewType(position: Int) = when (val item = getCurrentList()[position]) {
        is LiveAndUpcomingImageViewModel -> 0
        is LiveAndUpcomingFixtureViewModel -> 1
        else -> error("Invalid item view type: ${item.javaClass.name}")
    }

    companion object {
        private fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder = when (viewType) {
            0 -> RecyclerViewHolder(HomescreenLayouts.layout.item_live_and_upcoming_image, parent)
            1 -> RecyclerViewHolder(HomescreenLayouts.layout.item_live_and_upcoming_fixture, parent)
            else -> throw Exception("Wrong item type in ${Companion::class.java.canonicalName}")
        }
    }
}
