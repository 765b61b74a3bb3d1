/*
 * Binds one movable-table row by turning each content entry into a new TableSimpleCell, given the
 * item's row index and the entry's position as its column index, and adding the cells in order to
 * the root layout. It uses the same binding class as CollapsedStickyHeaderViewHolder and differs
 * only in the cell type it builds.
 */
package com.valberex.mancityapp.android.article.view.tables.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valberex.mancityapp.android.article.databinding.ItemArticleMovableTableHeaderBinding
import com.valberex.mancityapp.android.article.view.tables.adapter.CityMovableTableAdapter
import com.valberex.mancityapp.android.article.view.tables.cell.TableSimpleCell
import com.cyralin.ui.adapter.BaseItemViewHolder

class MovableTableViewHolder(
    private val binding: ItemArticleMovableTableHeaderBinding
) : BaseItemViewHolder<CityMovableTableAdapter.Item>(binding.root) {

    private fun createCell(rowIndex: Int, columnIndex: Int, text: String): TableSimpleCell {
        return TableSimpleCell(binding.root.context).apply {
            addCell(rowIndex, columnIndex, text)
        }
    }

    override fun bind(item: CityMovableTableAdapter.Item) {
        // Drops the cells of the row this holder showed before, so each bind starts from an empty
        // layout.
        binding.root.removeAllViews()
        repeat(item.data.contentList.size) {
            binding.root.addView(createCell(rowIndex = item.data.rowIndex, columnIndex = it, text = item.data.contentList[it]))
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            ItemArticleMovableTableHeaderBinding
                .inflate(inflater, parent, attachToParent)
                .let { MovableTableViewHolder(it) }
    }
}
