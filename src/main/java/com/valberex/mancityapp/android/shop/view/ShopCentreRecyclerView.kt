/*
 * Lists shop centre items on BaseListRecyclerView by putting a ShopCentreListAdapter into its
 * inner recycler view. The list has swipe refresh turned off, no over-scroll effect, and 8dp of
 * top and bottom padding. Click and viewed listeners are passed to the adapter, and showItems
 * gives the data to the adapter before the base class handles it.
 */
package com.valberex.mancityapp.android.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.valberex.mancityapp.android.commonui.base.list.BaseListRecyclerView
import com.valberex.mancityapp.android.modelui.shop.ShopCentreItem
import com.valberex.mancityapp.android.shop.R
import com.valberex.mancityapp.android.shop.adapter.ShopCentreListAdapter
import com.cyralin.ui.recyclerview.IListItemClickListener
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import org.jetbrains.anko.dip

/**
 * Recycler view for Shop Centre items.
 */
class ShopCentreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseListRecyclerView<ShopCentreItem>(context, attrs, defStyleAttr) {

    private val adapter = ShopCentreListAdapter()

    init {
        recyclerView.adapter = adapter
        setSwipeRefreshEnabled(false)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // With clipping off, items scroll through the 8dp padding instead of being cut off at it.
        recyclerView.clipToPadding = false
        recyclerView.setPadding(0, dip(8), 0, dip(8))
        setNoItemsMessage(R.string.promotion_no_results_message)
    }

    fun setOnItemClickListener(listener: (ShopCentreItem) -> Unit) {
        adapter.setItemClickListener(object : IListItemClickListener {
            // The cast assumes the adapter only reports ShopCentreItem entries.
            override fun onItemClick(listItem: ListItemViewModel) = listener(listItem as ShopCentreItem)
        })
    }

    fun setPromotionViewConfirmationListener(listener: (ShopCentreItem) -> Unit) {
        adapter.itemViewedListener = listener
    }

    override fun showItems(data: List<ShopCentreItem>) {
        // The adapter gets the list before the base class runs its own empty or non-empty
        // handling.
        adapter.submitList(data)
        super.showItems(data)
    }

    private companion object

}
