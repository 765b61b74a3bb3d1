/*
 * Lists match commentary with endless scrolling and with pull-to-refresh switched off. Each
 * showItems call submits the list to the CommentaryAdapter, ends any refresh indicator and tells
 * the pagination listener that loading has finished. Paging needs setOnEndlessScrollListener to
 * have been called first. Click handlers go straight through to the adapter.
 */
package com.valberex.mancityapp.android.mdc.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.valberex.mancityapp.android.commonui.base.list.BaseListRecyclerView
import com.valberex.mancityapp.android.commonui.recycler.ScrollPaginationListener
import com.valberex.mancityapp.android.commonui.recycler.decoration.ListItemDecoration
import com.valberex.mancityapp.android.mdc.adapter.commentary.CommentaryAdapter
import com.valberex.mancityapp.android.modelui.list.ListItem
import com.valberex.mancityapp.android.modelui.mdc.CommentaryType

class CommentaryListRecyclerView : BaseListRecyclerView<ListItem> {

    private val adapter = CommentaryAdapter()
    private var scrollListener: ScrollPaginationListener? = null

    /**
     * One of these view types is TWITTER's ordinal, so reordering CommentaryType changes the value
     * passed to the decoration.
     */
    private val itemDecoration = ListItemDecoration(
        context,
        viewTypes = arrayOf(
            -1,
            -2,
            CommentaryType.TWITTER.ordinal
        )
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(itemDecoration)
        setSwipeRefreshEnabled(false)
    }

    override fun showItems(data: List<ListItem>) {
        // The base showItems is not called, so each data update is handled entirely by the
        // adapter, stopRefreshing and the listener.
        adapter.submitList(data, null)
        stopRefreshing()
        scrollListener?.finishLoading()
    }

    /**
     * An empty result goes through showItems, so it clears the adapter and also ends refreshing
     * and loading.
     */
    override fun showEmpty() {
        showItems(emptyList())
    }

    /**
     * Each call builds a new listener, and scrollListener keeps only the latest one, which is the
     * one that later receives finishLoading.
     */
    fun setOnEndlessScrollListener(callback: () -> Unit) {

        val listener = EndlessScrollListener(callback, layoutManager)

        super.setOnScrollListener(listener)

        scrollListener = listener
    }

    fun setOnItemClickListener(listener: (ListItem) -> Unit) {
        adapter.setOnItemClickListener(listener)
    }

    fun setOnTwitterViewClickListener(listener: (url: String) -> Unit) {
        adapter.setOnTwitterViewClickListener(listener)
    }

    private class EndlessScrollListener(
        private val callback: () -> Unit,
        layoutManager: LinearLayoutManager
    ) : ScrollPaginationListener(layoutManager) {
        /**
         * Invoked by the pagination base when it asks for more items; it only forwards to the
         * caller's callback.
         */
        override fun onLoadMore() {
            callback()
        }
    }
}
