/*
 * Renders a last-result card. bind hands the content model and two click listeners to the binding,
 * sets the title and score texts directly on child views, then shows or hides the report button
 * and picks which competition image is shown. The binding is inflated once, at construction, and
 * every later bind rewrites the same child views. That is why each branch below sets visibility
 * explicitly instead of relying on an earlier state.
 */
package com.valberex.mancityapp.android.article.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valberex.mancityapp.android.article.R as ArticleResources
import com.valberex.mancityapp.android.article.databinding.ComponentLastResultBinding
import com.valberex.mancityapp.android.modelui.article.LastResultArticleContent
import com.valberex.mancityapp.android.modelui.fixture.LeagueType

class LastResultViewComponent @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's root becomes a child of this
     * ConstraintLayout as soon as construction runs.
     */
    private val binding: ComponentLastResultBinding = ComponentLastResultBinding
            .inflate(LayoutInflater.from(context), this, true)

    /**
     * Each league shows at most one of the two images. The Premier League and Champions League use
     * competitionIconView, the FA Cup uses logoView, and any other league hides both. An image is
     * only set on the view that is made visible.
     */
    private fun bindLeagueType(binding: ComponentLastResultBinding, data: LastResultArticleContent) {
        when (data.leagueType) {
            LeagueType.PREMIER_LEAGUE -> {
                setBackgroundVisibility(binding, isBelowBackgroundVisible = true, isUpperBackgroundVisible = false)
                binding.competitionIconView.setImageResource(ArticleResources.drawable.premier_league)
            }
            LeagueType.UEFA_CHAMPS_LEAGUE -> {
                setBackgroundVisibility(binding, isBelowBackgroundVisible = true, isUpperBackgroundVisible = false)
                binding.competitionIconView.setImageResource(ArticleResources.drawable.uefa)
            }
            LeagueType.FA_CUP -> {
                setBackgroundVisibility(binding, isBelowBackgroundVisible = false, isUpperBackgroundVisible = true)
                binding.logoView.setImageResource(ArticleResources.drawable.fa_cup)
            }
            else -> {
                setBackgroundVisibility(binding, isBelowBackgroundVisible = false, isUpperBackgroundVisible = false)
            }
        }
    }

    private fun setBackgroundVisibility(binding: ComponentLastResultBinding,
                                        isBelowBackgroundVisible: Boolean, isUpperBackgroundVisible: Boolean) {
        binding.logoView.visibility = if (isUpperBackgroundVisible) View.VISIBLE else View.GONE
        binding.competitionIconView.visibility = if (isBelowBackgroundVisible) View.VISIBLE else View.GONE
    }

    /**
     * A null or empty reportGuid, e.g. "", yields GONE; any non-empty guid shows the button.
     */
    private fun bindReportVisibility(binding: ComponentLastResultBinding, data: LastResultArticleContent) {
        binding.buttonView.visibility =
                if (data.reportGuid.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun bind(data: LastResultArticleContent, onAllResultClickListener: OnClickListener,
             onButtonClickListener: OnClickListener) {
        // The model and listeners go to the binding's setters; the texts below are assigned
        // directly on the child views.
        binding.setLastResultContent(data)
        binding.setOnClickListener(onAllResultClickListener)
        binding.setOnButtonClickListener(onButtonClickListener)
        binding.titleView.text = context.getString(ArticleResources.string.last_result)
        binding.scoreView.text = data.lastResultModel.homeTeamScore.toString()
        binding.fixtureDateTimeView.text = data.lastResultModel.awayTeamScore.toString()
        bindReportVisibility(binding, data)
        bindLeagueType(binding, data)
    }
}
