/*
 * Creates every holder from its one layout id and ignores viewType.
 */
package com.cyralin.ui.recyclerview

import android.view.ViewGroup
import androidx.annotation.LayoutRes

class SimpleViewHolderFactory(@LayoutRes private val layoutId: Int) :
    IViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(layoutId, parent)
}
