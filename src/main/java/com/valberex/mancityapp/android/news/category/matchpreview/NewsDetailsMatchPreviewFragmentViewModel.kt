/*
 * Turns a loaded article's game details into observable fields for the match-preview screen:
 * crests, competition, kick-off date and time, broadcaster logo and ticket state. bindArticle runs
 * the base binding first, then returns early with an error message on contentEvents when game
 * details are missing, leaving every field at its default and contentVisible false. Otherwise
 * three helpers each read the same TicketInfo to set the button label, the availability flag and
 * the URL the fragment opens.
 */
package com.valberex.mancityapp.android.news.category.matchpreview

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.common.TicketInfo
import com.valberex.mancityapp.android.news.R as NewsR
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel
import com.cyralin.ui.resources.IResourceProvider
import com.cyralin.utils.DateUtil
import com.cyralin.utils.observable.ObservableString
import org.koin.core.component.inject

class NewsDetailsMatchPreviewFragmentViewModel(stateHandle: SavedStateHandle): NewsDetailsCommonFragmentViewModel(stateHandle) {

    /**
     * Resolved through Koin on first access.
     */
    private val resourceProvider by inject<IResourceProvider>()

    val contentVisible = ObservableBoolean(false)

    val homeCrestUrl = ObservableString("")
    val awayCrestUrl = ObservableString("")
    val competitionCrestUrl = ObservableString("")
    val competitionName = ObservableString("")
    val kickOffDate = ObservableString("")
    val kickOffTime = ObservableString("")
    val ticketButtonText = ObservableString("")
    val ticketsAvailable = ObservableBoolean(false)
    val broadcasterLogoUrl = ObservableString("")
    /**
     * Only updateTicketUrl writes this; it starts as an empty string.
     */
    var ticketUrl: String? = ""
        private set

    private fun setBroadcasterLogoUrl(url: String) {
        broadcasterLogoUrl.value = url
    }

    private fun updateTicketsAvailable(ticketInfo: TicketInfo) {
        // True when either link is non-empty, e.g. a null buy link with a non-empty hospitality
        // link gives true.
        ticketsAvailable.set(!ticketInfo.buyTicketsUrl.isNullOrEmpty() || !ticketInfo.hospitalityArticleUrl.isNullOrEmpty())
    }

    private fun updateTicketButtonText(ticketInfo: TicketInfo) {
        // The hospitality label is chosen whenever the buy link is null or empty, even if the
        // hospitality link is empty too.
        if (!ticketInfo.buyTicketsUrl.isNullOrEmpty()) {
            ticketButtonText.value = resourceProvider.getString(NewsR.string.ticketsButtonBuy)
        } else {
            ticketButtonText.value = resourceProvider.getString(NewsR.string.ticketsButtonHospitality)
        }
    }

    // The buy-tickets link takes precedence over the hospitality link
    private fun updateTicketUrl(ticketInfo: TicketInfo) {
        val isBuyTicketsAvailable = !ticketInfo.buyTicketsUrl.isNullOrEmpty()
        val isHospitalityAvailable = !ticketInfo.hospitalityArticleUrl.isNullOrEmpty()
        // With neither link present, no branch runs and ticketUrl keeps its previous value,
        // initially "".
        if (isBuyTicketsAvailable) {
            ticketUrl = ticketInfo.buyTicketsUrl
        } else if (isHospitalityAvailable) {
            ticketUrl = ticketInfo.hospitalityArticleUrl
        }
    }

    override fun bindArticle(newsDetails: ArticleDetails) {
        // The base binding runs before the check below, so it applies even when game details are
        // missing.
        super.bindArticle(newsDetails)

        val gameDetails = newsDetails.detailsExtra.gameDetails
        if (gameDetails == null) {
            // The fragment logs this text and shows a generic error dialog that closes the screen.
            contentEvents.value = "Game details object is null! Match preview cannot be loaded - News ID: ${newsDetails.id}"
            return
        }
        dividerColor.set(NewsR.color.colorAccent)
        accentColor.set(NewsR.color.colorAccent)
        contentVisible.set(true)
        homeCrestUrl.value = gameDetails.fixtureItem.homeTeam.crestUrl
        awayCrestUrl.value = gameDetails.fixtureItem.awayTeam.crestUrl
        competitionCrestUrl.value = gameDetails.fixtureItem.competition.crestIconColouredUrl
        competitionName.value = gameDetails.fixtureItem.competition.name
        // Only the date goes through DateUtil; the display kick-off time is used as given.
        kickOffDate.value = DateUtil.formatFullDate(gameDetails.fixtureItem.kickOff.rawMatchKickOffDate)
        kickOffTime.value = gameDetails.fixtureItem.kickOff.matchDisplayKickOffTime
        setBroadcasterLogoUrl(gameDetails.fixtureItem.broadcasterLogoUrl)
        updateTicketButtonText(gameDetails.fixtureItem.ticketInfo)
        updateTicketsAvailable(gameDetails.fixtureItem.ticketInfo)
        updateTicketUrl(gameDetails.fixtureItem.ticketInfo)

    }

}
