/*
 * Header row for the top-picks section that takes clicks only through its title view. After the
 * base bind, any click listener on the root is cleared, and a tap on the title calls the holder's
 * own onClick.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenCityPlusTopPickHeaderBinding
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.IOnViewHolderClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder

internal class HomeScreenTopPicksHeaderViewHolder(@LayoutRes layoutId: Int, parent: ViewGroup) : RecyclerViewHolder(layoutId, parent) {

    override fun bind(viewModel: ListItemViewModel, clickListener: IOnViewHolderClickListener?) {
        super.bind(viewModel, clickListener)
        // Cleared after super.bind, so tapping the header outside the title does nothing.
        binding.root.setOnClickListener(null)
        (binding as ItemListHomescreenCityPlusTopPickHeaderBinding).run {
            titleView.setOnClickListener {
                onHeaderClicked()
            }
        }
    }

    private fun onHeaderClicked() = onClick()
}
