/*
 * Binds one row of the collapsed sticky header. Each entry in the item's content list becomes its
 * own TableCollapsedHeaderCell, styled from the row index and the entry's position, and the cells
 * are added in order to the root layout. The companion inflate builds the binding and wraps it in
 * the holder.
 */
package com.valberex.mancityapp.android.article.view.tables.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valberex.mancityapp.android.article.databinding.ItemArticleMovableTableHeaderBinding
import com.valberex.mancityapp.android.article.view.tables.adapter.CityMovableTableAdapter
import com.valberex.mancityapp.android.article.view.tables.cell.TableCollapsedHeaderCell
import com.cyralin.ui.adapter.BaseItemViewHolder

class CollapsedStickyHeaderViewHolder(
    private val binding: ItemArticleMovableTableHeaderBinding
) : BaseItemViewHolder<CityMovableTableAdapter.Item>(binding.root) {

    private fun createCell(rowIndex: Int, columnIndex: Int, text: String): TableCollapsedHeaderCell {
        return TableCollapsedHeaderCell(binding.root.context).apply {
            addCell(rowIndex, columnIndex, text)
        }
    }

    override fun bind(item: CityMovableTableAdapter.Item) {
        // A reused holder still holds the cells of its last row, and without clearing, the new
        // cells would be appended after them. An empty content list leaves the row empty.
        binding.root.removeAllViews()
        repeat(item.data.contentList.size) {
            binding.root.addView(createCell(rowIndex = item.data.rowIndex, columnIndex = it, text = item.data.contentList[it]))
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            ItemArticleMovableTableHeaderBinding
                .inflate(inflater, parent, attachToParent)
                .let { CollapsedStickyHeaderViewHolder(it) }
    }
}
