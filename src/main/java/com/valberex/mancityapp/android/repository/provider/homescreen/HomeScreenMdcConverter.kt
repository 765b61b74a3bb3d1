/*
 * Builds the two home-screen match cards (a video card and a game-overview card) from one fixture,
 * and keeps them current as match data changes. convertToMdcCards converts the fixture once. Both
 * cards then share the same FixtureItemViewModel, the same image source and the same
 * GameOverview-derived colours. The companion functions take a newer GameOverview and return
 * updated copies of each card, with a swapped video id and recomputed colours. They need no
 * converter instance.
 */
package com.valberex.mancityapp.android.repository.provider.homescreen

import com.valberex.mancityapp.android.modelapi.ada.AdaFixtureItem
import com.valberex.mancityapp.android.modelui.common.Competition
import com.valberex.mancityapp.android.modelui.common.getCrestsWithBackgroundForTwoTeams
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.fixture.LeagueType
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenMdcGameOverviewViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenMdcListItem
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenMdcVideoViewModel
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.valberex.mancityapp.android.repository.R
import com.valberex.mancityapp.android.repository.provider.ImageResizerHelper
import com.valberex.mancityapp.android.repository.provider.fixture.toFixtureItemViewModel

/**
 * The ImageResizerHelper is used only for the card image URL; none of the companion helpers touch
 * it.
 */
class HomeScreenMdcConverter(private val imageResizerHelper: ImageResizerHelper) {

    fun convertToMdcCards(adaFixtureItem: AdaFixtureItem?, mdcCardImage: String):
            Pair<HomescreenMdcVideoViewModel, HomeScreenMdcGameOverviewViewModel>? {
        val fixtureItemViewModel = adaFixtureItem?.toFixtureItemViewModel()
        // The == true check sends a null view model to the null branch. That covers both a missing
        // adaFixtureItem and a failed conversion, as well as a fixture whose hasValidCommentaryId
        // is false.
        if (fixtureItemViewModel?.hasValidCommentaryId() == true) {
            // The first GameOverview is built straight from the fixture; later states arrive
            // through updateGameOverviewModel, which must apply the same colour mapping used
            // below.
            val gameOverViewModel = GameOverview.fromFixtureItem(fixtureItemViewModel, "")
            val (homeTeamCrest, awayTeamCrest) = getCrestsWithBackgroundForTwoTeams(
                fixtureItemViewModel.homeTeam, fixtureItemViewModel.awayTeam
            )

            // The itemId values -2 and -1 are fixed per card type, so the two cards never share an
            // id. isVideoAvailable is true only when liveVideoId is neither null nor empty.
            val adaMatchVideoViewModel =
                HomescreenMdcVideoViewModel(
                    itemId = -2,
                    imageUrl = imageResizerHelper.resizeToWidth(mdcCardImage),
                    fixtureItem = fixtureItemViewModel,
                    isVideoAvailable = fixtureItemViewModel.liveVideoId.isNullOrEmpty().not()
                )

            // Team names, crests, competition name, logo, background and kick-off time are set
            // only here. Later updates replace just gameOverview, fixtureItem and the three colour
            // fields.
            val adaGameOverviewViewModel =
                HomeScreenMdcGameOverviewViewModel(
                    itemId = -1,
                    imageUrl = imageResizerHelper.resizeToWidth(mdcCardImage),
                    fixtureItem = fixtureItemViewModel,
                    backgroundDrawableResId = competitionDrawableRes(fixtureItemViewModel.competition),
                    homeTeamName = fixtureItemViewModel.homeTeam.name,
                    awayTeamName = fixtureItemViewModel.awayTeam.name,
                    homeTeamCrestUrl = homeTeamCrest,
                    awayTeamCrestUrl = awayTeamCrest,
                    competitionName = fixtureItemViewModel.competition.name,
                    competitionLogoUrl = fixtureItemViewModel.competition.crestIconWhiteUrl,
                    kickOffTime = fixtureItemViewModel.kickOff.matchDisplayKickOffTime,
                    matchTimeTextColorRes = getBackgroundColor(gameOverViewModel),
                    scoresBackgroundColorRes = getAccentColor(gameOverViewModel),
                    scoresTextColorRes = getTitleColor(gameOverViewModel),
                    gameOverview = gameOverViewModel
                )

            return adaMatchVideoViewModel to adaGameOverviewViewModel
        } else {
            return null
        }
    }

    companion object {

        fun updateGameOverviewModel(
            homescreenMdcGameOverviewViewModel: HomeScreenMdcGameOverviewViewModel,
            gameOverview: GameOverview,
            showCityPlusVideo: Boolean
        ): HomeScreenMdcGameOverviewViewModel {
            // The copy starts from the card's own fixtureItem, so every field except liveVideoId
            // keeps its value from the first conversion.
            val fixtureItem = copyFixtureWithVideo(gameOverview, homescreenMdcGameOverviewViewModel, showCityPlusVideo)
            val titleColor = getTitleColor(gameOverview)
            val accentColor = getAccentColor(gameOverview)
            val backgroundColor = getBackgroundColor(gameOverview)
            // The pairing here matches convertToMdcCards: title colour to scores text, accent to
            // scores background, background to match time. Change both places together.
            return homescreenMdcGameOverviewViewModel.copy(
                gameOverview = gameOverview,
                fixtureItem = fixtureItem,
                scoresTextColorRes = titleColor,
                scoresBackgroundColorRes = accentColor,
                matchTimeTextColorRes = backgroundColor
            )
        }

        /**
         * Example: with showCityPlusVideo true and a null cityPlusVideoId, the card ends with
         * isVideoAvailable false even if a regular videoId exists.
         */
        fun updateVideoModel(
            homescreenMdcVideoViewModel: HomescreenMdcVideoViewModel,
            gameOverview: GameOverview,
            showCityPlusVideo: Boolean
        ): HomescreenMdcVideoViewModel {
            val fixtureItem = copyFixtureWithVideo(gameOverview, homescreenMdcVideoViewModel, showCityPlusVideo)
            // isVideoAvailable is recomputed from the new fixture's liveVideoId.
            return homescreenMdcVideoViewModel.copy(
                fixtureItem = fixtureItem,
                isVideoAvailable = fixtureItem.liveVideoId.isNullOrEmpty().not()
            )
        }

        /**
         * Works for either card, since both are passed as HomescreenMdcListItem. liveVideoId is
         * overwritten even when the chosen id is null, which clears any earlier value.
         */
        private fun copyFixtureWithVideo(
            gameOverview: GameOverview,
            listItem: HomescreenMdcListItem,
            showCityPlusVideo: Boolean
        ): FixtureItemViewModel {
            return if (showCityPlusVideo) {
                listItem.fixtureItem.copy(liveVideoId = gameOverview.cityPlusVideoId)
            } else {
                listItem.fixtureItem.copy(liveVideoId = gameOverview.videoId)
            }
        }

        /**
         * After the match this gives the post-match title colour. Before it, the pre-match
         * background colour is reused for the scores text.
         */
        fun getTitleColor(gameOverview: GameOverview): Int {
            return if (gameOverview.isPostMatch) {
                R.color.mdc_post_match_title
            } else {
                R.color.mdc_pre_match_background
            }
        }

        /**
         * The post-match result equals getBackgroundColor's, so after the match the scores
         * background and the match-time text share one colour.
         */
        fun getAccentColor(gameOverview: GameOverview): Int {
            return if (gameOverview.isPostMatch) {
                R.color.mdc_post_match_background
            } else {
                R.color.mdc_pre_match_accent
            }
        }

        fun getBackgroundColor(gameOverview: GameOverview): Int {
            return if (gameOverview.isPostMatch) {
                R.color.mdc_post_match_background
            } else {
                R.color.mdc_pre_match_background
            }
        }
    }

    /**
     * Picks the card background by matching competition.id against the LeagueType ids; any other
     * competition gets the default drawable.
     */
    private fun competitionDrawableRes(competition: Competition) =
        when (competition.id) {
            LeagueType.PREMIER_LEAGUE.leagueId -> R.drawable.ic_competition_premier_league
            LeagueType.FA_CUP.leagueId -> R.drawable.ic_competition_fa_cup
            LeagueType.UEFA_CHAMPS_LEAGUE.leagueId -> R.drawable.ic_competition_champions_league
            else -> R.drawable.ic_competition_default
        }
}
