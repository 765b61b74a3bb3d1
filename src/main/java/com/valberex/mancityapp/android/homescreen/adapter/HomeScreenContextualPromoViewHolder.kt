/*
 * Holds a horizontally scrolling list of contextual promos inside one home-screen row, backed by a
 * HorizontalRecyclerAdapter that the holder creates once and keeps. Promos and click/error
 * callbacks go straight to that adapter, so they can be set before or after bind.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenContextualPromoBinding
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenContextualPromosViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.IOnViewHolderClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class HomeScreenContextualPromoViewHolder(
    layoutId: Int,
    parent: ViewGroup
) : RecyclerViewHolder(layoutId, parent) {

    private val adapter = HorizontalRecyclerAdapter(LayoutInflater.from(parent.context))

    override fun bind(viewModel: ListItemViewModel, clickListener: IOnViewHolderClickListener?) {
        super.bind(viewModel, clickListener)
        (binding as ItemListHomescreenContextualPromoBinding).horizontalRecyclerView.apply {
            // Attach only on the first bind, so rebinding a recycled row keeps the same adapter
            // instead of resetting it.
            if (this.adapter == null) {
                this.adapter = this@HomeScreenContextualPromoViewHolder.adapter
            }
        }
    }

    fun setClickListeners(onClick: ((Any) -> Unit)?, onError: ((Any) -> Unit)?) {
        adapter.setCallbacks(onClick, onError)
    }

    fun setPromos(promoItem: HomescreenContextualPromosViewModel) {
        adapter.submitItems(promoItem.promos)
    }
}
