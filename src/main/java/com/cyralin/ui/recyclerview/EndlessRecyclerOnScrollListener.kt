/*
 * Scroll listener that calls onLoadMore once per page. previousTotal records the item count at the
 * last load, and the loading flag blocks repeat calls until the count grows past it. Owners reopen
 * the listener through finishLoading or reset.
 */
package com.cyralin.ui.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Used to implement loading more items in the list after reaching almost the end of the rv <br>
 * Triggers when last visible element is in 5 last items
 */

abstract class EndlessRecyclerOnScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = false
    private var isDragging = false

    companion object {
        private const val VISIBLE_THRESHOLD = 5
    }

    fun finishLoading() { loading = false }

    fun reset() {
        previousTotal = 0
        loading = true
    }

    open override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount

        // A shrinking list lowers the baseline. An empty list sets loading, because the last
        // visible position is then -1 and -1 + 5 > 0 would otherwise request a load before any
        // items arrive.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // With 20 items, last visible position 15 gives 20, which is not over 20. Position 16
        // gives 21, so one load is requested, and no other is requested until the count grows past
        // 20.
        if (!loading && lastVisibleItem + VISIBLE_THRESHOLD > totalItemCount) {
            onLoadMore()
            loading = true
        }
    }

    abstract fun onLoadMore()
}
