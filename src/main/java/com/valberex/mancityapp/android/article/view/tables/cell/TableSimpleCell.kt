/*
 * Builds one cell of a movable table: the layout is inflated once per instance, and addCell styles
 * its root from the row and column index, sets the text and adds it to this LinearLayout.
 * MovableTableViewHolder creates a new instance per cell on every bind, so the header styles and
 * backgrounds set here are never cleared.
 */
package com.valberex.mancityapp.android.article.view.tables.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.valberex.mancityapp.android.article.R as ArticleResources
import com.valberex.mancityapp.android.article.databinding.LayoutTableCellBinding

class TableSimpleCell(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = LayoutTableCellBinding.inflate(LayoutInflater.from(context), this, false)

    private fun createCell(rowIndex: Int, columnIndex: Int, text: String): ViewGroup {
        binding.firstView.visibility = if (columnIndex == 0) View.VISIBLE else View.GONE

        // Column 0 and row 0 both take the header text style, so the cell at row 0, column 0
        // simply applies it twice. Row 3, column 1 keeps the layout's own style, hides firstView
        // and gets no background.
        if(columnIndex == 0) {
            TextViewCompat.setTextAppearance(binding.textView, ArticleResources.style.table_header_text)
        }
        if(rowIndex == 0) {
            TextViewCompat.setTextAppearance(binding.textView, ArticleResources.style.table_header_text)
        }
        // Even columns get the alternating background
        if (columnIndex % 2 == 0) {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, ArticleResources.color.table_row_background))
        }
        binding.textView.text = text
        return binding.root
    }

    fun addCell(rowIndex: Int, columnIndex: Int, text: String) {
        addView(createCell(rowIndex, columnIndex, text))
    }
}
