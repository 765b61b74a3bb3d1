/*
 * Shows one of four table styles inside a single RecyclerView, the inflated binding root.
 * showTable first strips any sticky-column decorations. A per-type method then installs a fresh
 * adapter and layout manager, submits the rows and re-attaches the root as this layout's only
 * child. Collapsed and moveable tables share one adapter class and a horizontal list. Only the
 * collapsed style adds a StickyColumnDecorator, which reads from the adapter just created.
 */
package com.valberex.mancityapp.android.article.view.tables

import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.valberex.mancityapp.android.article.databinding.LayoutCityTableBinding
import com.valberex.mancityapp.android.article.view.tables.adapter.CityMovableTableAdapter
import com.valberex.mancityapp.android.article.view.tables.adapter.CompareTableAdapter
import com.valberex.mancityapp.android.article.view.tables.adapter.TransformTableAdapter
import com.valberex.mancityapp.android.modelui.article.TableContent
import com.valberex.mancityapp.android.modelui.article.TableTypeContent
import android.content.Context

class CityTableLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val inflater = LayoutInflater.from(context)
    private val binding: LayoutCityTableBinding = LayoutCityTableBinding.inflate(inflater, this, true)

    /**
     * The decorator wraps the newly created adapter, so it is added after the adapter is assigned.
     * A new decorator is added on each call, which relies on showTable having removed the previous
     * one.
     */
    private fun showCollapsedTable(content: TableContent) {
        binding.root.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.adapter = CityMovableTableAdapter(inflater)
        (binding.root.adapter as CityMovableTableAdapter).submitTableData(TableTypeContent.COLLAPSED, content.contentList)
        val itemDecoration = StickyColumnDecorator(binding.root.adapter as CityMovableTableAdapter)
        binding.root.addItemDecoration(itemDecoration)
        // removeAllViews followed by addView leaves the RecyclerView as the sole child, even
        // though inflation had already attached it.
        removeAllViews()
        addView(binding.root)
    }

    private fun showCompareTable(content: TableContent) {
        binding.root.adapter = CompareTableAdapter(inflater)
        // VERTICAL is LinearLayout's constant inherited by this class; it has the same value as
        // LinearLayoutManager.VERTICAL.
        binding.root.layoutManager = LinearLayoutManager(context, VERTICAL, false)
        (binding.root.adapter as CompareTableAdapter).submitCompareRows(content.contentList)
        removeAllViews()
        addView(binding.root)
    }

    private fun showMoveableTable(content: TableContent) {
        binding.root.adapter = CityMovableTableAdapter(inflater)
        binding.root.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (binding.root.adapter as CityMovableTableAdapter).submitTableData(TableTypeContent.MOVEABLE, content.contentList)
        removeAllViews()
        addView(binding.root)
    }

    private fun showTransformTable(content: TableContent) {
        binding.root.adapter = TransformTableAdapter(inflater)
        binding.root.layoutManager = LinearLayoutManager(context, VERTICAL, false)
        (binding.root.adapter as TransformTableAdapter).submitTransformRows(content.contentList, content.titlesList)
        removeAllViews()
        addView(binding.root)
    }

    fun showTable(type: TableTypeContent, data: TableContent) {
        // Walks indices from last to first so that removing one decoration does not shift the
        // indices still to visit; with two decorations it checks 1, then 0. Without this loop,
        // repeated collapsed calls would stack decorators tied to older adapters.
        for (i in binding.root.itemDecorationCount - 1 downTo 0) {
            if (binding.root.getItemDecorationAt(i) is StickyColumnDecorator) binding.root.removeItemDecorationAt(i)
        }
        when (type) {
             TableTypeContent.COLLAPSED -> {
                 showCollapsedTable(data)
             }
            TableTypeContent.MOVEABLE -> {
                showMoveableTable(data)
            }
            TableTypeContent.COMPARE -> {
                showCompareTable(data)
            }
            TableTypeContent.TRANSFORM -> {
                showTransformTable(data)
            }
        }
    }
}
