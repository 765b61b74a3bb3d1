/*
 * Shows a team's shot counts as four circled numbers, with home and away each split into on and
 * off target, plus an arrow image and a title. The layout binding is inflated first among the
 * property initializers, so the color fields and the init block can already reach its views. Init
 * strokes each circle and colors each number once. Later, setData only fills in the texts, the
 * arrow and the title, and no shown method changes the colors after construction.
 */
package com.valberex.mancityapp.android.mdc.component.stats

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyralin.ui.extensions.getColorCompat
import com.valberex.mancityapp.android.mdc.R.color as MdcColors
import com.valberex.mancityapp.android.mdc.R.drawable as MdcDrawables
import com.valberex.mancityapp.android.mdc.databinding.ShotTargetBinding
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsShotsItem
import org.jetbrains.anko.dip

class ShotTargetViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this LinearLayout as soon as the property is
     * initialized.
     */
    private val binding = ShotTargetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both colors are read once from the module's color resources, and only the init block uses
     * them.
     */
    private var circleColor = context.getColorCompat(MdcColors.shotTargetCircle)
    private var valuesColor = context.getColorCompat(MdcColors.shotTargetValue)

    init {
        setCirclesColor(circleColor)
        setValuesColor(valuesColor)
    }

    /**
     * The cast requires each value text's background to be a GradientDrawable; any other drawable
     * type throws ClassCastException. The width is given in dp and converted by dip(), so 2
     * becomes 4 px at a density of 2.0.
     */
    private fun setStrokeColor(drawable: Drawable, color: Int) {
        (drawable as GradientDrawable).setStroke(context.dip(CIRCLE_STROKE_WIDTH), color)
    }

    /**
     * Only the stroke of each of the four backgrounds changes; their fill is left as defined in
     * the layout.
     */
    private fun setCirclesColor(color: Int) {
        binding.matchDayStatsShotsTargetHomeOffTargetText.background.apply {
            setStrokeColor(this, color)
        }
        binding.matchDayStatsShotsTargetHomeOnTargetText.background.apply {
            setStrokeColor(this, color)
        }
        binding.matchDayStatsShotsTargetAwayOnTargetText.background.apply {
            setStrokeColor(this, color)
        }
        binding.matchDayStatsShotsTargetAwayOffTargetText.background.apply {
            setStrokeColor(this, color)
        }
    }

    private fun setValuesColor(color: Int) {
        binding.matchDayStatsShotsTargetHomeOffTargetText.setTextColor(color)
        binding.matchDayStatsShotsTargetHomeOnTargetText.setTextColor(color)
        binding.matchDayStatsShotsTargetAwayOnTargetText.setTextColor(color)
        binding.matchDayStatsShotsTargetAwayOffTargetText.setTextColor(color)
    }

    /**
     * Texts are assigned as given, with no formatting. The arrow depends only on isHomeGame, so an
     * away game always gets the away drawable.
     */
    fun setData(data: TeamStatsShotsItem) {
        with(binding) {
            matchDayStatsShotsTargetHomeOffTargetText.text = data.homeTeamShotsOffTarget
            matchDayStatsShotsTargetHomeOnTargetText.text = data.homeTeamShotsOnTarget

            matchDayStatsShotsTargetAwayOffTargetText.text = data.awayTeamShotsOffTarget
            matchDayStatsShotsTargetAwayOnTargetText.text = data.awayTeamShotsOnTarget

            val arrowResId = if (data.isHomeGame) MdcDrawables.shotTargetHome else MdcDrawables.shotTargetAway
            matchDayStatsShotsTargetImage.setImageResource(arrowResId)

            matchDayStatsShotsTargetTitleText.setText(data.statTitleResId)
        }
    }

    companion object {
        /**
         * Circle stroke width in dp, converted to pixels by dip() in setStrokeColor.
         */
        private const val CIRCLE_STROKE_WIDTH = 2
    }
}
