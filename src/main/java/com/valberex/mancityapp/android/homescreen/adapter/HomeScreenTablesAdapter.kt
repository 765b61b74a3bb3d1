/*
 * Pager adapter for home-screen table pages. Every page is inflated from one embedded-table
 * layout, and the adapter's item click listener is passed into each page's data binding.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedTableBinding
import com.valberex.mancityapp.android.homescreen.R as HomescreenLayouts
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder

internal class HomeScreenTablesAdapter : RecyclerViewAdapter<ListItemViewModel>(
    HomescreenLayouts.layout.item_embedded_table
) {
    override fun onViewHolderClick(viewHolder: RecyclerViewHolder) {
        // Nothing to do
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        with(holder.binding as ItemEmbeddedTableBinding) {
            setListener(getItemClickListener())
            // Runs pending bindings at once, so the listener takes effect during this bind rather
            // than on a later frame.
            executePendingBindings()
        }
    }
}
