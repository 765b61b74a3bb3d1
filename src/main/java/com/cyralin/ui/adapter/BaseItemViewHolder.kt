package com.cyralin.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<T>(val root: View) : RecyclerView.ViewHolder(root) {
    /**
     * Takes Any rather than T, so subclasses must cast the item themselves.
     */
    abstract fun bind(item: Any)
}
