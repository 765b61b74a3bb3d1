/*
 * ListAdapter base that diffs submitted lists off the main thread with the given callback; items
 * must be Identifiable, each carrying a Long id.
 */
package com.cyralin.ui.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<I : Identifiable, VH : RecyclerView.ViewHolder>(
    callback: DiffUtil.ItemCallback<I>
) : ListAdapter<I, VH>(AsyncDifferConfig.Builder(callback).build())
