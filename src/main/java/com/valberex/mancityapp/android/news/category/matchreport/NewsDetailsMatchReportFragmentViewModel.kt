/*
 * Turns a match report article into the state its screen binds to: the selected fixture, a
 * MatchInfo built from the article's game details, and two observable flags. bindArticle is the
 * only entry point; it runs the base binding first, then either fills every field or, when game
 * details are missing, posts a message through contentEvents and leaves all fields unchanged.
 * Display strings come from an injected resource provider.
 */
package com.valberex.mancityapp.android.news.category.matchreport

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.fixture.TeamType
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventCompetitionInfo
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventTimeInfo
import com.valberex.mancityapp.android.modelui.matchinfo.MatchInfo
import com.valberex.mancityapp.android.news.R as NewsResources
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel
import com.cyralin.ui.resources.IResourceProvider
import org.koin.core.component.inject

class NewsDetailsMatchReportFragmentViewModel(
    stateHandle: SavedStateHandle,
) : NewsDetailsCommonFragmentViewModel(stateHandle) {

    /**
     * Null until bindArticle succeeds; the fragment reads it for tracking and navigation.
     */
    var selectedFixture: FixtureItemViewModel? = null
        private set

    private val resourceProvider: IResourceProvider by inject()

    val mensTeamInvolved = ObservableBoolean(false)
    private val _matchInfo = MutableLiveData(MatchInfo())
    val matchInfo: LiveData<MatchInfo>
        get() = _matchInfo
    /**
     * Set to true only at the end of a successful bind and never reset here.
     */
    var loaded = ObservableBoolean()
        private set

    /**
     * True when either side's id matches the men's team id, whether home or away.
     */
    private fun isMensTeamFixture(fixtureItem: FixtureItemViewModel): Boolean {
        return fixtureItem.homeTeam.id == TeamType.MENS.teamId ||
            fixtureItem.awayTeam.id == TeamType.MENS.teamId
    }

    override fun bindArticle(newsDetails: ArticleDetails) {
        super.bindArticle(newsDetails)

        val gameDetails = newsDetails.detailsExtra.gameDetails
        // Without game details none of the state can be built, so the message is posted and
        // selectedFixture, matchInfo and both flags stay as they were.
        if (gameDetails == null) {
            contentEvents.value =
                "Game details object is null! Match report cannot be loaded - News ID: ${newsDetails.id}"
            return
        }
        selectedFixture = gameDetails.fixtureItem
        _matchInfo.value = MatchInfo(
            matchEventInfo = MatchEventCompetitionInfo(
                competitionDate = gameDetails.kickOff,
                competitionName = gameDetails.fixtureItem.competition.name,
                competitionLogoUrl = gameDetails.fixtureItem.competition.crestIconWhiteUrl
            ),
            matchEventInfoTime = MatchEventTimeInfo(
                timeText = resourceProvider.getString(NewsResources.string.match_report_time_label),
                timeLabelColorRes = NewsResources.color.match_report_time_text,
                timeDrawableRes = NewsResources.drawable.match_report_time_background
            ),
            gameOverview = GameOverview.fromGameDetails(gameDetails),
            penaltiesText = if (gameDetails.fixtureItem.hasGameEndedWithPenalties()) {
                // For a penalty finish, penaltiesInfo fills winningTeam and score into the format;
                // a null penaltiesInfo makes run yield null, which orEmpty turns into "", the same
                // value as a match with no penalties.
                gameDetails.fixtureItem.penaltiesInfo?.run {
                    resourceProvider.getString(
                        NewsResources.string.penalties_winner_format,
                        winningTeam, score
                    )
                }.orEmpty()
            } else {
                ""
            }
        )
        // The loaded flag is set last, after the fixture, matchInfo and this flag are already in
        // place.
        mensTeamInvolved.set(isMensTeamFixture(gameDetails.fixtureItem))
        loaded.set(true)
    }
}
