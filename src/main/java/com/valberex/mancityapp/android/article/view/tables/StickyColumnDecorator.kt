/*
 * Keeps one adapter item pinned by drawing a copy of it over the list's top-left corner after the
 * children are drawn. On each draw pass it finds the first visible position and asks the adapter,
 * through StickyColumnInterface, which position to pin and whether to pin it. It then builds,
 * binds, measures and draws a fresh view for that position.
 */
package com.valberex.mancityapp.android.article.view.tables

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.article.view.tables.adapter.CityMovableTableAdapter

class StickyColumnDecorator(private val adapter: CityMovableTableAdapter) : RecyclerView.ItemDecoration() {

    private var stickyCallback: StickyColumnInterface = adapter
    private var headerHeight: Int = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val layoutManager = parent.layoutManager
        // The elvis applies only to null, so the else branch returns: drawing stops unless the
        // manager is a LinearLayoutManager.
        val linearLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null ?: return
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // getStickyPosition runs before the -1 check, so implementations receive -1 when nothing
        // is visible.
        val headerPosition = stickyCallback.getStickyPosition(firstVisibleItemPosition)
        if (firstVisibleItemPosition == -1) return
        if (stickyCallback.isStickyPosition(headerPosition)) {
            val currentStickyHeader = createHeaderView(headerPosition, parent)
            measureAndLayoutHeader(parent, currentStickyHeader)
            drawHeader(c, currentStickyHeader)
        }
    }

    /**
     * A new holder is created and bound on every frame; the tag records the position it shows.
     */
    private fun createHeaderView(position: Int, recyclerView: RecyclerView): View {
        val viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position))
        adapter.bindViewHolder(viewHolder, position)
        viewHolder.itemView.tag = position
        return viewHolder.itemView
    }

    private fun measureAndLayoutHeader(parent: ViewGroup, header: View) {
        val parentWidthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is fixed to the parent's width minus horizontal padding, while height is
        // unconstrained so the header takes its own height. header.layoutParams must be non-null
        // here.
        val childHeightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            parentWidthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width
        )
        val childHeagghtSpec = ViewGroup.getChildMeasureSpec(
            childHeightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height
        )
        header.measure(childWidthSpec, childHeagghtSpec)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight.also { headerHeight = it })
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        // A zero translation keeps the origin, so the header lands at the canvas's top-left; save
        // and restore protect the canvas state.
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    interface StickyColumnInterface {
        fun getStickyPosition(itemPosition: Int): Int
        fun isStickyPosition(position: Int): Boolean
    }
}
