/*
 * Renders a next-fixture card whose look depends on whether the match is under way. bind hands the
 * model and two click listeners to the binding and switches the scores and ticket label by game
 * state. It then fills the text views and resolves the button, the optional title line and the
 * competition image, in that order. The helpers only touch child views of the single binding
 * inflated at construction. Each helper sets visibility in both branches, so a reused component
 * keeps nothing from an earlier bind.
 */
package com.valberex.mancityapp.android.article.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valberex.mancityapp.android.article.R as ArticleResources
import com.valberex.mancityapp.android.article.databinding.ComponentNextFixtureBinding
import com.valberex.mancityapp.android.modelui.article.NextFixtureArticleContent
import com.valberex.mancityapp.android.modelui.fixture.LeagueType

class NextFixtureViewComponent @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding: ComponentNextFixtureBinding =
            ComponentNextFixtureBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * An empty additionalText hides titleView and leaves its old text in place; otherwise the text
     * is set and shown.
     */
    private fun bindAdditionalText(binding: ComponentNextFixtureBinding, data: NextFixtureArticleContent) {
        if (data.additionalText.isEmpty()) {
            binding.titleView.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = data.additionalText
        }
    }

    /**
     * Like the last-result card, but with the image roles swapped: the Premier League and
     * Champions League draw into logoView, the FA Cup into competitionIconView, and other leagues
     * hide both.
     */
    private fun bindLeagueType(binding: ComponentNextFixtureBinding, data: NextFixtureArticleContent) {
        when (data.leagueType) {
            LeagueType.PREMIER_LEAGUE -> {
                setBackgroundVisibility(binding, isBelowBackgroundVisible = true, isUpperBackgroundVisible = false)
                binding.logoView.setImageResource(ArticleResources.drawable.next_fixture_premier_league)
            }
            LeagueType.UEFA_CHAMPS_LEAGUE -> {
                setBackgroundVisibility(binding, isBelowBackgroundVisible = true, isUpperBackgroundVisible = false)
                binding.logoView.setImageResource(ArticleResources.drawable.uefa_champ)
            }
            LeagueType.FA_CUP -> {
                setBackgroundVisibility(binding, isBelowBackgroundVisible = false, isUpperBackgroundVisible = true)
                binding.competitionIconView.setImageResource(ArticleResources.drawable.next_fixture_fa_cup)
            }
            else -> {
                setBackgroundVisibility(binding, isBelowBackgroundVisible = false, isUpperBackgroundVisible = false)
            }
        }
    }

    /**
     * Upper maps to competitionIconView and below to logoView, so each league branch makes visible
     * exactly the view it set an image on.
     */
    private fun setBackgroundVisibility(binding: ComponentNextFixtureBinding,
                                        isBelowBackgroundVisible: Boolean,
                                        isUpperBackgroundVisible: Boolean) {
        binding.competitionIconView.visibility = if (isUpperBackgroundVisible) View.VISIBLE else View.GONE
        binding.logoView.visibility = if (isBelowBackgroundVisible) View.VISIBLE else View.GONE
    }

    /**
     * The in-progress check comes first, so a live game shows the arrow string even when
     * buttonContent is non-empty. For example, isGameInProgress true with buttonContent "Tickets"
     * still shows the arrow. With no live game, an empty buttonContent hides venueView.
     */
    private fun bindButton(binding: ComponentNextFixtureBinding, data: NextFixtureArticleContent) {
        when {
            data.isGameInProgress -> {
                binding.venueView.text = context.getString(ArticleResources.string.violet_right_arrow)
                setButtonVisibility(binding, true)
            }
            data.buttonContent.isNotEmpty() -> {
                binding.venueView.text = data.buttonContent
                setButtonVisibility(binding, true)
            }
            else -> {
                setButtonVisibility(binding, false)
            }
        }
    }

    private fun setButtonVisibility(binding: ComponentNextFixtureBinding, isButtonVisible: Boolean) {
        binding.venueView.visibility = if (isButtonVisible) View.VISIBLE else View.GONE
    }

    /**
     * Game state picks both the scores flag and the label resource: a live game shows scores with
     * the watch-match string, and any other state hides scores and uses the buy-tickets string.
     */
    private fun bindGameState(binding: ComponentNextFixtureBinding, data: NextFixtureArticleContent) {
        if (data.isGameInProgress) {
            binding.setScoresVisible(true)
            binding.setBuyTicketsText(context.getString(ArticleResources.string.watch_match))
        } else {
            binding.setScoresVisible(false)
            binding.setBuyTicketsText(context.getString(ArticleResources.string.buy_tickets))
        }
    }

    fun bind(data: NextFixtureArticleContent, onFixtureClickListener: OnClickListener,
             onButtonClickListener: OnClickListener) {
        binding.setNextFixtureContent(data)
        binding.setOnAllFixtureClickListener(onFixtureClickListener)
        binding.setOnClickListener(onButtonClickListener)
        bindGameState(binding, data)
        binding.timeView.text = data.teamsTitle
        binding.buyTicketsView.text = data.fixtureDateTime
        bindButton(binding, data)
        bindAdditionalText(binding, data)
        bindLeagueType(binding, data)
    }
}
