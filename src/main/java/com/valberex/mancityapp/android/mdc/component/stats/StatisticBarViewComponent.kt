/*
 * Draws one comparative statistic as two numbers with a horizontal progress bar between them. The
 * bar's progress drawable is tinted with one color and its background takes the other. setData is
 * the single entry point: it chooses the color order from isHomeGame, colors the texts, sets the
 * title and finally passes both value strings to setValues, which sizes and fills the bar.
 */
package com.valberex.mancityapp.android.mdc.component.stats

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyralin.ui.extensions.getColorCompat
import com.valberex.mancityapp.android.mdc.R.color as MdcColors
import com.valberex.mancityapp.android.mdc.databinding.StatisticBarBinding
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticBarItem

class StatisticBarViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = StatisticBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var textColor = context.getColorCompat(MdcColors.statsText)
    private var awayColor = context.getColorCompat(MdcColors.statsBarAway)
    private var homeColor = context.getColorCompat(MdcColors.statsBarHome)

    /**
     * The tinted progress covers the home value's share, and the background color shows through
     * for the rest, which is the away share.
     */
    private fun setProgressColors(homeTeamColor: Int, awayTeamColor: Int) {
        val progressDrawable = binding.matchDayStatsBarProgress.progressDrawable
        progressDrawable.setTint(homeTeamColor)
        binding.matchDayStatsBarProgress.progressDrawable = progressDrawable

        binding.matchDayStatsBarProgress.setBackgroundColor(awayTeamColor)
    }

    private fun setValues(homeValue: String, awayValue: String) {
        with(binding) {
            matchDayStatsBarHomeValueText.text = homeValue
            matchDayStatsBarAwayValueText.text = awayValue

            // The maximum is the sum of both values, so the filled part is the home share. For
            // example, home 6 and away 2 give a max of 8 and a progress of 6, which fills three
            // quarters of the bar. Both strings must parse as integers, or toInt throws
            // NumberFormatException.
            matchDayStatsBarProgress.max = awayValue.toInt() + homeValue.toInt()

            // From API 24 on, the progress is animated and posted to the view's queue, so it runs
            // later rather than inside this call. Older versions set it at once, without
            // animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                matchDayStatsBarProgress.post {
                    binding.matchDayStatsBarProgress.setProgress(homeValue.toInt(), true)
                }
            } else {
                matchDayStatsBarProgress.progress = homeValue.toInt()
            }
        }
    }

    fun setData(data: TeamStatsStatisticBarItem) {
        if (data.isHomeGame) {
            setProgressColors(homeColor, awayColor)
        } else {
            setProgressColors(awayColor, homeColor)
        }

        binding.matchDayStatsBarHomeValueText.setTextColor(textColor)
        binding.matchDayStatsBarAwayValueText.setTextColor(textColor)
        binding.matchDayStatsBarTitleText.setTextColor(textColor)

        binding.matchDayStatsBarTitleText.setText(data.statTitleResId)
        setValues(data.homeTeamString, data.awayTeamString)
    }
}
