/*
 * Shows a scrollable list of article items with an empty-state message and optional endless-scroll
 * paging. The host first calls setUpAdapter to pick a compact or large layout, then wires click
 * and paging callbacks. Each showItems or showEmpty call refreshes the paging listener's state,
 * and clear resets it.
 */
package com.valberex.mancityapp.android.article.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.valberex.mancityapp.android.article.R
import com.valberex.mancityapp.android.article.adapter.ArticleAdapter
import com.valberex.mancityapp.android.article.adapter.LargeArticleAdapter
import com.valberex.mancityapp.android.commonui.base.list.BaseListRecyclerView
import com.valberex.mancityapp.android.commonui.recycler.ScrollPaginationListener
import com.valberex.mancityapp.android.commonui.recycler.decoration.SpacingItemDecoration
import com.valberex.mancityapp.android.log.AppLog
import com.valberex.mancityapp.android.modelui.list.ListItem

class ArticleListRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                                        defStyle: Int = 0)
    : BaseListRecyclerView<ListItem>(context, attributeSet, defStyle) {

    /**
     * Stays null until setOnEndlessScrollListener runs, so the paging updates in showItems,
     * showEmpty and clear are skipped until then.
     */
    private var scrollListener: ScrollPaginationListener? = null

    init {
        setNoItemsMessage(R.string.no_articles)
    }

    /**
     * The safe cast yields null when no adapter is set or it is not an ArticleAdapter, so every
     * caller's adapter call is then silently skipped.
     */
    private fun getAdapter() = getRecyclerView().adapter as? ArticleAdapter

    override fun showItems(data: List<ListItem>) {
        // The adapter gets the items before the base class updates its views. The completion
        // callback's flag, when true, scrolls the list back to the top.
        getAdapter()?.submitItems(data, { if (it) scrollToTop() })
        super.showItems(data)
        scrollListener?.updateState()
    }

    override fun showEmpty() {
        super.showEmpty()
        scrollListener?.updateState()
    }

    /**
     * The paging state is reset before the items are dropped, so later scrolling starts paging
     * again from the beginning.
     */
    fun clear() {
        scrollListener?.reset()
        getAdapter()?.clearItems()
        startLoading()
        AppLog.d("List has been cleared")
    }

    fun refresh() {
        reattachAdapter()
    }

    fun setOnEndlessScrollListener(callback: () -> Unit) {
        val layoutManager = getLayoutManager()
        val listener = EndlessScrollListener(callback, layoutManager)
        super.setOnScrollListener(listener)
        scrollListener = listener
    }

    /**
     * Goes through the current adapter, so it must run after setUpAdapter or the listener is
     * dropped.
     */
    fun setOnItemClickListener(listener: (ListItem) -> Unit) {
        getAdapter()?.setItemClickListener(listener)
    }

    fun setUpAdapter(displayLargeArticles: Boolean) {
        // Only the compact layout gets the spacing decoration; the large layout is left without
        // one.
        if (!displayLargeArticles) {
            getRecyclerView().addItemDecoration(SpacingItemDecoration(context, intArrayOf(2)))
        }
        getRecyclerView().adapter = if (displayLargeArticles) LargeArticleAdapter() else ArticleAdapter()
    }

    class EndlessScrollListener(private val callback: () -> Unit,
                                manager: LinearLayoutManager) : ScrollPaginationListener(manager) {
        override fun onLoadMore() {
            callback()
        }
    }
}
