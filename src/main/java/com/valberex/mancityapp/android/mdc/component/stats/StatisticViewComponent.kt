/*
 * Shows one statistic as a home value, an away value, a pictogram and a title, all taken as given
 * from a TeamStatsStatisticItem. The text color is read once at construction and applied again on
 * every setData call; nothing is computed from the values.
 */
package com.valberex.mancityapp.android.mdc.component.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyralin.ui.extensions.getColorCompat
import com.valberex.mancityapp.android.mdc.R.color as MdcColors
import com.valberex.mancityapp.android.mdc.databinding.StatisticBinding
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticItem

class StatisticViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding = StatisticBinding.inflate(LayoutInflater.from(context), this, true)

    private var textColor = context.getColorCompat(MdcColors.statsText)

    /**
     * Each call sets every text, color and image, so a reused component keeps nothing from an
     * earlier item.
     */
    fun setData(data: TeamStatsStatisticItem) {
        with(binding) {
            matchDayStatsHomeValueText.setTextColor(textColor)
            matchDayStatsAwayValueText.setTextColor(textColor)
            matchDayStatsTitleText.setTextColor(textColor)
            matchDayStatsHomeValueText.text = data.homeTeamString
            matchDayStatsAwayValueText.text = data.awayTeamString
            matchDayStatsPictogramImage.setImageResource(data.pictogramResId)
            matchDayStatsTitleText.setText(data.statTitleResId)
        }
    }
}
