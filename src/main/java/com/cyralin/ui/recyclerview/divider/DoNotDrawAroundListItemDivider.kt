package com.cyralin.ui.recyclerview.divider

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [ListItemDivider] that leaves out the divider offsets around list items of the given types.
 * Unlike [ListItemDivider], its offsets do not depend on the first/last position.
 *
 * @param context Context the list item view divider will attach to.
 * @param doNotDrawAroundItemTypes list item types around which no divider offset is applied.
 * @param drawableResId an optional ID for the drawable that should be drawn to separate the list item view.
 * **/
class DoNotDrawAroundListItemDivider(
    context: Context,
    private val doNotDrawAroundItemTypes: IntArray,
    drawableResId: Int?
) : ListItemDivider(
    context,
    drawableResId,
    doNotDrawUnderItemTypes = doNotDrawAroundItemTypes.toTypedArray()
) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        adapter?.let { theAdapter ->
            val index = parent.getChildAdapterPosition(view)
            if (index == RecyclerView.NO_POSITION) return
            // Listed types get no offset, and neither does the item just above one. With [H] and
            // items A, H, B, only B gets a divider offset.
            if (doNotDrawAroundItemTypes.contains(theAdapter.getItemViewType(index))) {
                outRect.setEmpty()
                return
            }
            val nextIndex = index + 1
            // The last item has no next item to check.
            if (nextIndex < theAdapter.itemCount) {
                val nextType = theAdapter.getItemViewType(nextIndex)
                if (doNotDrawAroundItemTypes.contains(nextType)) {
                    outRect.setEmpty()
                    return
                }
            }
        }
        // Bypasses the first/last position rules, so only the item types matter here.
        super.getDefaultItemOffsets(outRect, view, parent, state)
    }
}
