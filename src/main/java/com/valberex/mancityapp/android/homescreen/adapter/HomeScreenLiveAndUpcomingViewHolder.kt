/*
 * Binds a live-and-upcoming home-screen row by passing its items and click listener to one nested
 * adapter, which the holder keeps for its whole life.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenLiveAndUpcomingBinding
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusLiveAndUpcomingViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.IListItemClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder

internal class HomeScreenLiveAndUpcomingViewHolder(
        @LayoutRes layoutId: Int,
        parent: ViewGroup
) : RecyclerViewHolder(layoutId, parent) {

    private val adapter = HomeScreenLiveAndUpcomingAdapter()

    fun bindItem(
            item: ListItemViewModel,
            clickListener: IListItemClickListener?
    ) {
        // The cast throws for any other item type, so only this view-model type may be routed
        // here.
        val viewModel = item as HomescreenCityPlusLiveAndUpcomingViewModel
        with(binding as ItemListHomescreenLiveAndUpcomingBinding) {

            adapter.submitList(viewModel.items)
            adapter.setItemClickListener(clickListener)

            val matchsList = matchList
            // The adapter is attached once. Later binds reach the list only through submitList, so
            // rebinding never swaps the adapter.
            if (matchsList.adapter == null) {
                matchsList.adapter = adapter
            }
        }
    }
}
