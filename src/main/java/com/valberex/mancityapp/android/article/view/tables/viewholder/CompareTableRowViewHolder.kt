/*
 * Binds one row of a compare table with up to five text columns held in fixed views. bind first
 * sets the header or body look from the row index, then hides columns two to five and shows only
 * those present in the content list through bindColumn, and last sets the striped background. Both
 * branches set the separator, firstText's visibility and the value-column styles, and the
 * background is set on even and odd rows alike, so a reused holder carries none of these over from
 * its last row.
 */
package com.valberex.mancityapp.android.article.view.tables.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.valberex.mancityapp.android.article.R as ArticleResources
import com.valberex.mancityapp.android.article.databinding.ItemArticleCompareRowViewHolderBinding
import com.valberex.mancityapp.android.article.view.tables.adapter.CompareTableAdapter
import com.cyralin.ui.adapter.BaseItemViewHolder

class CompareTableRowViewHolder(private val binding: ItemArticleCompareRowViewHolderBinding) : BaseItemViewHolder<CompareTableAdapter.Item>(binding.root) {

    /**
     * Writes the entry at this index into its matching view and, from column 1 on, makes that view
     * visible. Column 0 only gets text, because its visibility comes from the header check.
     * Indexes of 5 or more match no branch and are dropped.
     */
    private fun bindColumn(index: Int, contentList: List<String>) {
        when (index) {
            0 -> binding.firstText.text = contentList[0]
            1 -> {
                binding.secondText.visibility = View.VISIBLE
                binding.secondText.text = contentList[1]
            }
            2 -> {
                binding.thirdText.visibility = View.VISIBLE
                binding.thirdText.text = contentList[2]
            }
            3 -> {
                binding.fourthText.visibility = View.VISIBLE
                binding.fourthText.text = contentList[3]
            }
            4 -> {
                binding.fifthText.visibility = View.VISIBLE
                binding.fifthText.text = contentList[4]
            }
        }
    }

    override fun bind(item: CompareTableAdapter.Item) {
        item.data.run {
            // Row 0 is the header row. It shows the separator, hides the header column and gives the
            // four value columns the header text style; other rows set them back, as a holder is reused.
            if (rowIndex == 0) {
                binding.separator.visibility = View.VISIBLE
                binding.firstText.visibility = View.GONE

                TextViewCompat.setTextAppearance(binding.secondText, ArticleResources.style.table_header_text)
                TextViewCompat.setTextAppearance(binding.thirdText, ArticleResources.style.table_header_text)
                TextViewCompat.setTextAppearance(binding.fourthText, ArticleResources.style.table_header_text)
                TextViewCompat.setTextAppearance(binding.fifthText, ArticleResources.style.table_header_text)
            } else {
                binding.separator.visibility = View.GONE
                binding.firstText.visibility = View.VISIBLE

                TextViewCompat.setTextAppearance(binding.secondText, android.R.style.TextAppearance_Small)
                TextViewCompat.setTextAppearance(binding.thirdText, android.R.style.TextAppearance_Small)
                TextViewCompat.setTextAppearance(binding.fourthText, android.R.style.TextAppearance_Small)
                TextViewCompat.setTextAppearance(binding.fifthText, android.R.style.TextAppearance_Small)
            }
            // These are hidden before the loop so that a row with fewer entries than the last one
            // bound shows no stale text. For example, a list of three on row 2 ends with
            // firstText, secondText and thirdText visible and fourthText and fifthText gone.
            binding.secondText.visibility = View.GONE
            binding.thirdText.visibility = View.GONE
            binding.fourthText.visibility = View.GONE
            binding.fifthText.visibility = View.GONE
            // On row 0 this still sets firstText's text, but the view stays GONE from the header
            // branch.
            repeat(contentList.size) { bindColumn(it, contentList) }
            // Even rows, row 0 included, take the row background; odd rows clear it, because a
            // reused holder may still carry one.
            if (item.data.rowIndex % 2 == 0) {
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, ArticleResources.color.table_row_background))
            } else {
                binding.root.background = null
            }
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            ItemArticleCompareRowViewHolderBinding
                .inflate(inflater, parent, attachToParent)
                .let { CompareTableRowViewHolder(it) }
    }
}
