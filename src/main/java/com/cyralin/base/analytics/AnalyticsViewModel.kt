/*
 * Turns screen lifecycle callbacks and UI interactions into analytics events sent through an
 * injected provider. Callers fill screen metadata fields such as title, section and topic, and
 * onScreenShown bundles them into a page view. onScreenShown clears pageViewPending and
 * onScreenHidden sets it again, so a page view can fire once per showing even with automatic
 * tracking off. Track methods build event objects, often slugging or lowercasing labels, and pass
 * them to the provider. Swipe and tab helpers share the positions list, swipePosition and the news
 * and fixtures flags to decide what gets logged. Video helpers share skipNextVideoEvent and
 * per-video progress.
 */
package com.cyralin.base.analytics

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.valberex.mancityapp.android.ga360.BackButton
import com.valberex.mancityapp.android.ga360.Button
import com.valberex.mancityapp.android.ga360.CityPlus
import com.valberex.mancityapp.android.ga360.Content
import com.valberex.mancityapp.android.ga360.DeepLink
import com.valberex.mancityapp.android.ga360.DeeplinkEventEmbedType
import com.valberex.mancityapp.android.ga360.Gallery
import com.valberex.mancityapp.android.ga360.Iga360Provider
import com.valberex.mancityapp.android.ga360.Link
import com.valberex.mancityapp.android.ga360.Location
import com.valberex.mancityapp.android.ga360.Login
import com.valberex.mancityapp.android.ga360.Menu
import com.valberex.mancityapp.android.ga360.Notification
import com.valberex.mancityapp.android.ga360.PageViewEvent
import com.valberex.mancityapp.android.ga360.ScreenSwipe
import com.valberex.mancityapp.android.ga360.SecondMenu
import com.valberex.mancityapp.android.ga360.SelectPromotion
import com.valberex.mancityapp.android.ga360.Share
import com.valberex.mancityapp.android.ga360.Video
import com.valberex.mancityapp.android.ga360.ViewPromotion
import com.valberex.mancityapp.android.ga360.ViewSection
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.cyralin.utils.liveevent.LiveEvent
import com.cyralin.utils.toOnOff
import com.cyralin.utils.toSlug
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AnalyticsViewModel : ViewModel(), KoinComponent {

    val provider: Iga360Provider by inject()
    /**
     * The connectivity manager is nullable; when it is absent, isOffline reports online.
     */
    private val connectivityManager: ConnectivityManager? by inject()
    /**
     * Fires Unit each time isOffline finds no internet, and is only created on first access.
     */
    val liveEvent by lazy { LiveEvent<Unit>() }

    /**
     * Starts true so the first onScreenShown can log even when autoTrackEnabled is false.
     */
    var pageViewPending = true
        private set

    open fun onScreenCreated() {}
    open fun onScreenStarted() {}
    open fun onScreenResumed() {}
    /**
     * pageViewPending is cleared whether or not a view was logged. Unless autoTrackEnabled is set,
     * a skipped screen therefore logs again only after onScreenHidden.
     */
    open fun onScreenShown() {
        if (shouldAutoTrack()) {
            provider.logPageView(
                PageViewEvent(
                    screenTitle = screenTitle,
                    screenSection = screenSection,
                    screenTopic = screenTopic,
                    screenCategory = screenCategory,
                    screenSubCategory = screenSubCategory,
                    screenDetail = screenDetail
                ),
                pageViewEnabled
            )
        } else {
            McLog.instance.logDebug("Skipped automatic screen name logging for ${this::class.java.canonicalName}")
        }
        pageViewPending = false
    }

    open fun onScreenPaused() {}
    open fun onScreenHidden() {
        pageViewPending = true
    }

    /**
     * When true, every onScreenShown may log, not just the first one after a hide.
     */
    open val autoTrackEnabled: Boolean = false

    /**
     * Passed to the provider with each page view from onScreenShown and trackPageView.
     */
    var pageViewEnabled: Boolean = false

    /**
     * Returns true when no active network has internet capability, and fires liveEvent in that
     * case. A null capability set counts as offline.
     */
    fun isOffline(): Boolean {
        //todo refactor this
        val isOffline = run {
            val connectivityManager = connectivityManager ?: return@run false
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }.not()
        if (isOffline) {
            liveEvent.value = Unit
        }
        return isOffline
    }

    /**
     * This class only checks whether its size is exactly 2, in trackSwipe and trackMainTabClick.
     */
    val positions = mutableListOf<Int>()
    /**
     * The last position seen by trackSwipe, used as the source page of the next swipe.
     */
    var swipePosition = 0
    var newsVisible = false
    var fixturesActive = false
    /**
     * Makes trackMainTabClick skip news-list clicks; every call to trackMainTabClick clears it.
     */
    var pendingTabSwitch = false

    var screenName: String? = null
    /**
     * When true, captureScreenName leaves screenName unchanged.
     */
    var screenNameLocked: Boolean = false
    var screenTitle = ""
    var screenSection = ""
    var screenTopic = ""
    var screenCategory = ""
    var screenSubCategory = ""
    var screenDetail = ""
    /**
     * Starts as the provider's user id. Back events without a destination use it, and
     * trackDeeplinkOpen replaces it.
     */
    var defaultDestination = provider.getUserId()
    @JvmName("updateScreenTitle") fun setScreenTitle(title: String) { screenTitle = title }
    @JvmName("updateScreenSection") fun setScreenSection(section: String) { screenSection = section }
    @JvmName("updateScreenDetail") fun setScreenDetail(detail: String) { screenDetail = detail }
    @JvmName("updateDefaultDestination") fun setDefaultDestination(destination: String) { defaultDestination = destination }

    // Set after a fullscreen toggle so that the next video event is not logged
    var skipNextVideoEvent = false
    /**
     * Last reported progress per video id, so trackVideoProgress can tell which milestone was
     * newly crossed.
     */
    private val videoProgress = mutableMapOf<String, Int>()

    fun captureScreenName() {
        if (screenNameLocked.not()) {
            screenName = provider.getUserId()
        }
    }

    /**
     * Logs a page view unconditionally, unlike onScreenShown, and leaves pageViewPending
     * untouched.
     */
    fun trackPageView() {
        provider.logPageView(
            PageViewEvent(
                screenTitle = screenTitle,
                screenSection = screenSection,
                screenTopic = screenTopic,
                screenCategory = screenCategory,
                screenSubCategory = screenSubCategory,
                screenDetail = screenDetail
            ),
            pageViewEnabled
        )
    }

    /**
     * Only the label and source element are filled; source, medium, campaign and content are sent
     * empty.
     */
    private fun openDeeplink(urlString: String, typeString: DeeplinkEventEmbedType) {
        provider.logDeepLink(
            DeepLink(
                label = urlString,
                source = "",
                medium = "",
                campaign = "",
                content = "",
                sourceElement = typeString
            )
        )
    }

    /**
     * Logs the button, then a deep link to the article tagged as a last-result embed.
     */
    fun trackArticleButton(buttonText: String, articleId: String, destination: String) {
        trackButton(buttonText, destination)
        openDeeplink("cyralin://news/$articleId", DeeplinkEventEmbedType.LAST_RESULT_EMBED)
    }

    fun trackButtonAndLink(buttonText: String, destination: String) {
        trackButton(buttonText, destination)
        trackLink(buttonText, destination)
    }

    /**
     * A null destination falls back to defaultDestination; isClose switches the label from back to
     * close.
     */
    fun logNavigationBackEvent(destination: String? = null, isClose: Boolean = false) {
        provider.logButton(Button(if (isClose) "close" else "back", destination ?: defaultDestination))
    }

    fun trackButton(label: String, destination: String) {
        provider.logButton(Button(label, destination))
    }

    fun trackCastButton() {
        provider.logButton(Button("cast", ""))
    }

    /**
     * Consumes the skip flag: the first call after trackFullscreen is dropped and resets the flag,
     * and later calls log.
     */
    fun trackVideo(action: String, videoId: String, platform: String) {
        if (skipNextVideoEvent) {
            skipNextVideoEvent = false
        } else {
            provider.logVideo(Video(action, videoId, platform))
        }
    }

    // Logs the milestone crossed since the previous progress update, if any
    fun trackVideoProgress(videoId: String, progress: Int, platform: String) {
        // Unknown videos start from 0. Example: previous 20 and progress 80 crosses 25, 50 and 75,
        // but 50 is checked first, so only 50 is logged. Reaching 100 always logs 100 unless the
        // previous value was also 100.
        val previous = videoProgress[videoId] ?: 0
        val event = when {
            previous == progress -> null
            progress == 100 -> 100
            previous <= 50 && progress > 50 -> 50
            previous <= 75 && progress > 75 -> 75
            previous <= 25 && progress > 25 -> 25
            else -> null
        }
        // This goes through trackVideo, so a pending fullscreen skip also swallows a milestone.
        // Progress is stored even when nothing is logged.
        event?.let { trackVideo(it.toString(), videoId, platform) }
        videoProgress[videoId] = progress
    }

    fun trackFullscreen(entered: Boolean) {
        provider.logButton(Button(if (entered) "enter fullscreen" else "exit fullscreen", ""))
        // Makes trackVideo drop the next video event.
        skipNextVideoEvent = true
    }

    /**
     * Empty when the URL has no path segments; for example, a/b/banner.png gives banner.png.
     */
    private fun extractLastSegment(url: String): String = Uri.parse(url).lastPathSegment.orEmpty()

    /**
     * The gallery content is the slugged article title and the article id, joined by a pipe.
     */
    fun trackGallery(action: String, label: String, articleItem: ArticleDetails) {
        provider.logGallery(
            Gallery(
                action,
                label,
                "${articleItem.title.toSlug()}|${articleItem.id}"
            )
        )
    }

    fun trackShare() {
        provider.logShare(Share(""))
    }

    fun trackLink(label: String, destination: String) {
        provider.logLink(Link(label, destination))
    }

    fun trackLogin(label: String) {
        provider.logLogin(Login(label))
    }

    fun trackMenu(action: String, destination: String) {
        provider.logMenu(Menu(action, destination))
    }

    fun trackLocation(label: Boolean) {
        // The boolean is sent as text through toOnOff.
        provider.logLocation(Location("click", label.toOnOff()))
    }

    fun trackNotification(subscriptionOn: Boolean) {
        provider.logNotification(Notification("click", subscriptionOn.toOnOff(), "", ""))
    }

    fun trackContent(label: String, destination: String) {
        provider.logContent(Content(label.toSlug(), destination))
    }

    fun trackCityPlus(action: String, label: String) {
        provider.logCityPlus(CityPlus(action, label))
    }

    /**
     * The id is lowercased and the name slugged, and only the last path segment of the creative
     * URL is kept.
     */
    fun trackSelectPromotion(id: String, name: String, position: String, creative: String) {
        provider.logSelectPromotion(
            SelectPromotion(
                id.lowercase(),
                name.toSlug(),
                extractLastSegment(creative),
                position
            )
        )
    }

    /**
     * Uses the same normalisation as trackSelectPromotion.
     */
    fun trackViewPromotion(id: String, name: String, position: String, creative: String) {
        provider.logViewPromotion(
            ViewPromotion(
                id.lowercase(),
                name.toSlug(),
                extractLastSegment(creative),
                position
            )
        )
    }

    fun trackViewSection(name: String) {
        provider.logViewSection(ViewSection(name))
    }

    fun logBackButtonEvent(label: String = "back", destination: String? = null) {
        // An empty label falls back to screenTitle, or to the provider's user id when the title is
        // blank.
        val safeName = label.ifEmpty { screenTitle.ifBlank { provider.getUserId() } }
        provider.logBackButton(BackButton(safeName, destination ?: defaultDestination))
    }

    fun trackScreenSwipe(swipeDirection: String, sourceScreenName: String, destination: String) {
        provider.logScreenSwipe(
            ScreenSwipe(
                swipeDirection,
                sourceScreenName.toSlug(),
                destination.toSlug()
            )
        )
    }

    /**
     * Both categories are slugged; the destination is sent as given.
     */
    fun logSecondMenuEvent(firstCategory: String, secondCategory: String, destination: String = "") {
        provider.logSecondMenu(
            SecondMenu(
                firstCategory.toSlug(),
                secondCategory.toSlug(),
                destination
            )
        )
    }

    fun openTeamFixtures(teamName: String) {
        openDeeplink("cyralin://fixtures/$teamName", DeeplinkEventEmbedType.NEXT_FIXTURE_EMBED)
    }

    fun openLastResult(teamName: String) {
        openDeeplink("cyralin://fixtures/$teamName", DeeplinkEventEmbedType.LAST_RESULT_EMBED)
    }

    fun openLeagueTable(teamName: String, leagueName: String) {
        openDeeplink("cyralin://tables/$teamName/$leagueName", DeeplinkEventEmbedType.LEAGUE_TABLE_EMBED)
    }

    /**
     * A state of 0 empties the list right after it is added, so the list only holds the states
     * since the last 0.
     */
    fun recordSwipeState(state: Int, swipeValidator: MutableList<Int>) {
        swipeValidator.add(state)
        if (state == 0) {
            swipeValidator.clear()
        }
    }

    /**
     * A move from 0 to 1 is checked first and gives open. Example: 2 to 3 gives next, 3 to 1 gives
     * previous, and equal values give an empty string.
     */
    fun resolveSwipeDirection(previous: Int, current: Int): String {
        return when {
            current == 1 && previous == 0 -> "open"
            current > previous -> "next"
            current < previous -> "previous"
            else -> ""
        }
    }

    /**
     * Logs only when positions holds exactly two entries. A lower new index than swipePosition
     * means swipe_left. swipePosition updates on every call.
     */
    fun trackSwipe(position: Int, getPageName: (Int) -> String) {
        if (positions.size == 2) {
            val direction = if (position < swipePosition) "swipe_left" else "swipe_right"
            trackScreenSwipe(direction, getPageName(swipePosition), getPageName(position))
        }
        swipePosition = position
    }

    fun trackMainTabClick(
        position: Int,
        getTabName: (Int) -> String,
        getPageName: (Int) -> String,
        hardCodedType: String? = null,
        sourcePage: String? = null
    ) {
        // News-list clicks are skipped while news is hidden or a tab switch is pending, and
        // fixtures clicks while fixtures is active.
        val shouldSkip = when (sourcePage) {
            "news_list" -> !newsVisible || pendingTabSwitch
            "fixtures" -> fixturesActive
            else -> false
        }

        // This is the opposite of trackSwipe's condition, so for a given positions size only one
        // of the two methods logs.
        if (positions.size != 2 && !shouldSkip) {
            logSecondMenuEvent(getTabName(position), "", hardCodedType ?: getPageName(position))
        }
        if (pendingTabSwitch) pendingTabSwitch = false
    }

    /**
     * After this, back events without a destination use the provider's tracking id.
     */
    fun trackDeeplinkOpen() {
        defaultDestination = provider.getTrackingId()
        provider.setCurrentScreen("deeplink")
    }

    /**
     * Needs a non-blank title, analytics enabled, either auto tracking or a pending view, and an
     * eligible tab.
     */
    private fun shouldAutoTrack(): Boolean =
        screenTitle.isNotBlank() && analyticsEnabled && (autoTrackEnabled || pageViewPending) && isTabEligible()

    var analyticsEnabled = true

    /**
     * A tab is eligible unless fixtures is active while news is hidden.
     */
    private fun isTabEligible(): Boolean =
        !fixturesActive || newsVisible

    override fun onCleared() {
        super.onCleared()
    }

    companion object
}
