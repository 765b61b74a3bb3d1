/*
 * Builds one cell of a collapsed table header from a row index, a column index and a text. The
 * layout is inflated once per instance, and addCell styles its root and adds it to this
 * LinearLayout. CollapsedStickyHeaderViewHolder makes a fresh instance for every cell on each
 * bind, so the settings below are only ever switched on and never need undoing.
 */
package com.valberex.mancityapp.android.article.view.tables.cell

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valberex.mancityapp.android.article.R as ArticleResources
import com.valberex.mancityapp.android.article.databinding.LayoutCollapsedHeaderCellBinding

class TableCollapsedHeaderCell(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Inflated without attaching; addCell attaches the root itself.
     */
    private val binding = LayoutCollapsedHeaderCellBinding.inflate(LayoutInflater.from(context), this, false)

    private fun createCell(rowIndex: Int, columnIndex: Int, text: String): ViewGroup {
        // For example row 0, column 2 gives firstView GONE, secondView VISIBLE, vertically centred
        // text and the row background, because 2 is even.
        binding.firstView.visibility = if (columnIndex == 0) View.VISIBLE else View.GONE
        binding.secondView.visibility = if (rowIndex == 0) View.VISIBLE else View.GONE
        if(rowIndex == 0) {
            binding.textView.gravity = Gravity.CENTER_VERTICAL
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
