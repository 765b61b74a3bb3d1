/*
 * Receives a click on a RecyclerViewHolder, passing the holder itself.
 */
package com.cyralin.ui.recyclerview

interface IOnViewHolderClickListener {
    fun onViewHolderClick(viewHolder: RecyclerViewHolder)
}
