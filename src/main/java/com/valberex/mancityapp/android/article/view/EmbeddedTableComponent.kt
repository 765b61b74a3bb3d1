/*
 * Renders a league table as a vertical stack of views: a header, one inflated row per table entry,
 * and a thin divider after rows whose league position is highlighted. Each call to
 * setLeagueTableViewModel clears and rebuilds all children, so it can be called repeatedly with
 * new data.
 */
package com.valberex.mancityapp.android.article.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethods
import com.valberex.mancityapp.android.article.R
import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedTableRowBinding
import com.valberex.mancityapp.android.modelui.fixture.LeagueTableViewModel
import com.valberex.mancityapp.android.repository.provider.LeagueTableProvider
import com.cyralin.ui.util.dpToPx
import com.cyralin.utils.parseIntOrZero

@BindingMethods
class EmbeddedTableComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Inflated once on first use and then re-added on each rebuild, after removeAllViews has
     * detached it.
     */
    private val tableHeader: View by lazy { inflateTableHeader(this) }

    fun setLeagueTableViewModel(data: LeagueTableViewModel) {
        // Clears earlier rows and dividers so repeated calls do not append duplicates.
        removeAllViews()
        addView(tableHeader)
        data.tableRows.forEach { row ->
            val binding = ItemEmbeddedTableRowBinding.inflate(inflater, this, false).also { binding ->
                binding.row = row
            }
            binding.formImage.setImageResource(row.positionChangeDrawableResId)
            addView(binding.root)
            // The row's position string is converted to an Int and checked against the table's
            // league id.
            val divider = createDivider(data.leagueId, row.position.parseIntOrZero())
            divider?.let { addView(it) }
        }
        invalidate()
    }

    // Adds a separator line below rows at highlighted league positions
    private fun createDivider(leagueId: Int, position: Int): View? {
        return if (LeagueTableProvider.isHighlightedPosition(leagueId, position)) {
            View(context).apply {
                // Height is 1.5 dp converted to pixels, so the line scales with screen density.
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPx(1.5f))
                background = ContextCompat.getDrawable(context, com.valberex.mancityapp.android.fixture.R.drawable.table_divider)
            }
        } else null
    }

    private fun inflateTableHeader(component: EmbeddedTableComponent): View {
        return component.inflater.inflate(R.layout.item_embedded_table_header, component, false)
    }
}
