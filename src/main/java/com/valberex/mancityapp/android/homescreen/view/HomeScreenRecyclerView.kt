/*
 * A home-screen list widget built on BaseListRecyclerView. It owns a HomeScreenAdapter and an item
 * decoration, sets up the inner recyclerView once in init, and passes items and callbacks on to
 * the adapter. showItems fills the adapter before the base implementation runs, and the listener
 * setters store their callbacks on the adapter. onPromotionViewConfirmed and
 * onChooseFavouriteTeams pass events to the adapter's listener and do nothing while that listener
 * is null.
 */
package com.valberex.mancityapp.android.homescreen.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.valberex.mancityapp.android.commonui.base.list.BaseListRecyclerView
import com.valberex.mancityapp.android.homescreen.R.string as HomeScreenStrings
import com.valberex.mancityapp.android.homescreen.adapter.HomeScreenAdapter
import com.valberex.mancityapp.android.modelui.list.ListItem
import org.jetbrains.anko.dip

class HomeScreenRecyclerView : BaseListRecyclerView<ListItem> {

    companion object

    private val adapter: HomeScreenAdapter = HomeScreenAdapter()
    /**
     * This is built from this view and its context while properties are initialized. It is
     * declared before the init block, so it already exists when init adds it to recyclerView.
     */
    private val homeScreenItemDecoration = HomeScreenItemDecoration(
        this,
        context
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        recyclerView.addItemDecoration(homeScreenItemDecoration)
        recyclerView.setPadding(context.dip(16), 0, context.dip(16), 0)
        recyclerView.isVerticalScrollBarEnabled = false
        recyclerView.adapter = adapter
        setNoItemsMessage(HomeScreenStrings.no_items_message)
    }

    /**
     * The adapter gets the new data before super.showItems runs, so the adapter already holds the
     * list when the base class handles its display.
     */
    override fun showItems(data: List<ListItem>) {
        adapter.setItems(data)
        super.showItems(data)
    }

    /**
     * Only the adapter is emptied here, and the base class is not called, unlike in showItems.
     */
    fun clearItems() {
        adapter.clear()
    }

    fun setOnItemClickListener(listener: (ListItem) -> Unit) {
        adapter.onItemClickListener = listener
    }

    fun setPromotionViewConfirmationListener(listener: (Any) -> Unit) {
        adapter.promotionViewConfirmationListener = listener
    }

    fun setChooseFavouriteTeamsClickListener(listener: View.OnClickListener) {
        adapter.chooseFavouriteTeamsClickListener = listener
    }

    fun setFavouriteTeamsTitle(title: String) {
        adapter.favouriteTeamsTitle = title
    }

    fun onPromotionViewConfirmed() {
        adapter.listener?.onPromotionViewConfirmed()
    }

    fun onChooseFavouriteTeams() {
        adapter.listener?.onChooseFavouriteTeams()
    }
}
