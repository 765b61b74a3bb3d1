/*
 * Shows ball possession for both teams as names, a value text for each team and one bar. setData
 * fills all of these from a TeamStatsPossessionItem in a single pass, and leaves the bar's
 * coloring to the bar view itself through isHomeGame.
 */
package com.valberex.mancityapp.android.mdc.component.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valberex.mancityapp.android.mdc.databinding.StatsPossessionBinding
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsPossessionItem

class StatsPossessionViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding = StatsPossessionBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: TeamStatsPossessionItem) {
        with(binding) {
            matchDayStatsPossessionHomeTeamNameText.text = data.homeTeamName
            matchDayStatsPossessionHomeValue.setValue(data.homeTeamValue.toString())

            matchDayStatsPossessionAwayTeamNameText.text = data.awayTeamName
            // The bar is driven by the away value alone, while the home value appears only as
            // text; no maximum is set here.
            matchDayStatsPossessionBar.progress = data.awayTeamValue
            matchDayStatsPossessionAwayValue.setValue(data.awayTeamValue.toString())

            matchDayStatsPossessionBar.setColorsForHomeTeam(data.isHomeGame)
            matchDayStatsPossessionTitleText.setText(data.statTitleResId)
        }
    }

}
