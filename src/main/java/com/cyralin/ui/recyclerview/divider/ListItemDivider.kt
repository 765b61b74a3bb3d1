package com.cyralin.ui.recyclerview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.cyralin.common.ui.R as CommonUiResourceIds
import kotlin.math.roundToInt

/**
 * A [DividerItemDecoration] that offers a host of parameters to modify the behaviour of divider
 * drawing based on the internals of your adapter.
 *
 * @param context Context the list item view divider will attach to.
 * @param drawableResId an optional ID for the drawable that should be drawn to separate the list item view.
 * @param doNotDrawUnderFirstItem (default false).
 * @param doNotDrawUnderLastItem (default true).
 * @param drawUnderItemTypes an optional array of list item types, under which the divider should be drawn.
 * If provided, the divider will not be drawn under any other item types.
 * @param doNotDrawUnderItemTypes an optional array of list item types, under which the divider shouldn't be drawn.
 * **/
open class ListItemDivider(
    private val context: Context,
    @DrawableRes drawableResId: Int? = DEFAULT_DRAWABLE,
    private val doNotDrawUnderFirstItem: Boolean = false,
    private val doNotDrawUnderLastItem: Boolean = true,
    private val drawUnderItemTypes: Array<Int> = arrayOf(),
    private val doNotDrawUnderItemTypes: Array<Int> = arrayOf()
) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    init {
        // A null resource, or one that cannot be loaded, keeps the default divider drawable of
        // DividerItemDecoration.
        if (drawableResId != null) ContextCompat.getDrawable(context, drawableResId)?.let { theDrawable ->
            this.setDrawable(theDrawable)
        }
    }

    private fun isViewTypeDrawable(viewType: Int): Boolean =
        !doNotDrawUnderItemTypes.contains(viewType) &&
                (drawUnderItemTypes.isEmpty() || drawUnderItemTypes.contains(viewType))

    private fun isPositionDrawable(position: Int, adapterItemCount: Int): Boolean =
        (!doNotDrawUnderFirstItem || position != 0) && (!doNotDrawUnderLastItem || position != adapterItemCount - 1)

    private fun shouldDrawItem(position: Int, adapterItemCount: Int, viewType: Int) =
        isPositionDrawable(position, adapterItemCount) && isViewTypeDrawable(viewType)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        adapter?.let { theAdapter ->
            val index = parent.getChildAdapterPosition(view)
            // A view without an adapter position keeps whatever outRect already holds.
            if (index == RecyclerView.NO_POSITION) return
            val type = theAdapter.getItemViewType(index)
            if (shouldDrawItem(index, theAdapter.itemCount, type)) {
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
        }
        // Reached when there is no adapter or the item is filtered out.
        outRect.setEmpty()
    }

    /**
     * Lets subclasses apply the base offset without the position and type rules.
     */
    protected fun getDefaultItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        adapter?.let { theAdapter ->
            val divider = drawable
            divider?.let { theDivider ->
                val left = 0
                // The divider spans the full width and ignores padding.
                val right = parent.width

                val childCount = parent.childCount
                val bounds = Rect()
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val index = parent.getChildAdapterPosition(child)
                    if (index == RecyclerView.NO_POSITION) continue
                    val type = theAdapter.getItemViewType(index)
                    if (shouldDrawItem(index, theAdapter.itemCount, type)) {
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        // Follows the child's translation so the divider moves with animated
                        // items. With bounds.bottom 200, translationY 10.4 and intrinsicHeight 2,
                        // the divider covers 208 to 210.
                        val bottom = bounds.bottom + child.translationY.roundToInt()
                        val top = bottom - theDivider.intrinsicHeight
                        // Nothing is drawn when the decorated bottom matches the view's own
                        // bottom, as with an empty offset and no margin or translation.
                        if (child.bottom != bottom) {
                            theDivider.setBounds(left, top, right, bottom) //relocate used rect
                            theDivider.draw(c) //and draw there
                        }
                    }
                }
            }
        }
    }

    companion object {
        @DrawableRes
        val DEFAULT_DRAWABLE = CommonUiResourceIds.drawable.list_item_divider
    }
}
