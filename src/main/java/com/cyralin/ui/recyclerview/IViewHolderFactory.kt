/*
 * Builds the RecyclerViewHolder for a parent ViewGroup and view type.
 */
package com.cyralin.ui.recyclerview

import android.view.ViewGroup

interface IViewHolderFactory {
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder
}
