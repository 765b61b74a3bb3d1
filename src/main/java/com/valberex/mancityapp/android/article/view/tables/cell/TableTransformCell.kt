/*
 * Builds one cell of a transformed table, where each column is shown as a block with a title line
 * and a value line. addCell fills a single inflated layout from the column index and adds it to
 * this LinearLayout. TransformTableViewHolder makes one instance per column on each bind.
 */
package com.valberex.mancityapp.android.article.view.tables.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.valberex.mancityapp.android.article.R as ArticleResources
import com.valberex.mancityapp.android.article.databinding.LayoutTransformTableCellBinding

class TableTransformCell(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = LayoutTransformTableCellBinding.inflate(LayoutInflater.from(context), this, false)

    private fun createCell(columnIndex: Int, rowTitle: String, text: String): ConstraintLayout {

        // Only column 0's value line changes style; every other column keeps the layout's own.
        if(columnIndex == 0) {
            TextViewCompat.setTextAppearance(binding.secondaryTextView, ArticleResources.style.table_header_text)
        }

        binding.primaryTextView.text = rowTitle
        binding.secondaryTextView.text = text
        // Column 0 is even, so it first gets the row background here. The header block below runs
        // afterwards and its header background replaces it, so these two steps must stay in this
        // order.
        if (columnIndex % 2 == 0) {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, ArticleResources.color.table_row_background))
        }
        // The first column acts as the header: no title, dividers shown, header background
        if (columnIndex == 0) {
            // This overrides any title the holder passed for column 0.
            binding.primaryTextView.text = ""
            binding.firstView.visibility = VISIBLE
            binding.secondView.visibility = VISIBLE
            binding.root.setBackgroundColor(ContextCompat.getColor(context, ArticleResources.color.table_header_background))
        }
        return binding.root
    }

    fun addCell(columnIndex: Int, rowTitle: String, text: String) {
        addView(createCell(columnIndex, rowTitle, text))
    }
}
