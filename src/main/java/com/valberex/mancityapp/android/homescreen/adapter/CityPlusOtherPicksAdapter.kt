/*
 * Shows the City+ other-picks pages, building an OtherPicksPageViewHolder for every view type and
 * sending each page's item clicks to this adapter's notifyItemClicked.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.ViewGroup
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder

/**
 * Adapter for the City+ other picks pages
 */
class CityPlusOtherPicksAdapter : RecyclerViewAdapter<ListItemViewModel>(::createViewHolder) {

    private companion object {
        private fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return OtherPicksPageViewHolder(parent)
        }
    }

    /**
     * The holder cast cannot fail because createViewHolder ignores viewType, and the click action
     * is reassigned after the base bind on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        (holder as OtherPicksPageViewHolder).itemClickAction = ::notifyItemClicked
    }
}
