/*
 * Base holder that exposes its item view as root; subclasses fill it in bind.
 */
package com.cyralin.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<T>(val root: View) : RecyclerView.ViewHolder(root) {
    abstract fun bind(item: T)
}
