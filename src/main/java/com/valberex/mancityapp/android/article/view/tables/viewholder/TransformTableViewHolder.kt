/*
 * Binds one transformed-table item by adding one TableTransformCell per content entry to the root
 * layout, pairing each entry with the row title at the same index. The companion inflate creates
 * the binding and wraps it in the holder.
 */
package com.valberex.mancityapp.android.article.view.tables.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valberex.mancityapp.android.article.databinding.ItemArticleTransformViewHolderBinding
import com.valberex.mancityapp.android.article.view.tables.adapter.TransformTableAdapter
import com.valberex.mancityapp.android.article.view.tables.cell.TableTransformCell
import com.cyralin.ui.adapter.BaseItemViewHolder

class TransformTableViewHolder(
    private val binding: ItemArticleTransformViewHolderBinding
) : BaseItemViewHolder<TransformTableAdapter.Item>(binding.root) {

    private fun createCell(columnIndex: Int, rowTitle: String, text: String): TableTransformCell {
        return TableTransformCell(binding.root.context).apply {
            addCell(columnIndex, rowTitle, text)
        }
    }

    override fun bind(item: TransformTableAdapter.Item) {
        // Removes the cells left from this reused holder's previous bind.
        binding.root.removeAllViews()
        repeat(item.data.contentList.size) {
            // The title list may be shorter than the content list, and a missing title becomes an
            // empty string rather than an out-of-range read. Four entries with two titles give
            // titles to columns 0 and 1 only, and the cell clears column 0's title anyway.
            binding.root.addView(createCell(columnIndex = it, rowTitle = if (it < item.data.rowTitleList.size) item.data.rowTitleList[it] else "", text = item.data.contentList[it]))
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            ItemArticleTransformViewHolderBinding
                .inflate(inflater, parent, attachToParent)
                .let { TransformTableViewHolder(it) }
    }
}
