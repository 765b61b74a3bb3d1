/*
 * Drives the home screen list by loading the feed through HomescreenProvider on RxJava and
 * publishing the items, the loading, refreshing and error flags, and the user name through
 * LiveData. Item clicks become analytics calls plus HomeNavigationEvent values, or go through
 * handleLinkUrl and openDeepLink. After each successful load it picks at most one of What's New, a
 * pending MDC start or a campaign. If the feed holds an MDC overview item, it fetches a
 * GameOverview, merges it into the MDC items, and subscribes to Ably while that game is
 * pre-kick-off or in progress. A preference listener, registered only while the location status is
 * unset, reloads the feed when that key changes.
 */
package com.valberex.mancityapp.android.homescreen.viewmodel

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.valberex.mancityapp.android.analytics.McEventAnalytics
import com.valberex.mancityapp.android.homescreen.BuildConfig
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.article.ArticleType
import com.valberex.mancityapp.android.modelui.campaign.Campaign
import com.valberex.mancityapp.android.modelui.fixture.LeagueTableViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenContextualPromoItemViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenMdcGameOverviewViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenArticleHeaderViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusTopPicksHeaderViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusVideoViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenImagePromoViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenMdcListItem
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenMdcVideoViewModel
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingFixtureViewModel
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingImageViewModel
import com.valberex.mancityapp.android.modelui.homescreen.OtherPickImageViewModel
import com.valberex.mancityapp.android.modelui.homescreen.TeamNextFixturesViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.realtime.AblyManager
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.valberex.mancityapp.android.repository.provider.homescreen.HomeScreenMdcConverter
import com.valberex.mancityapp.android.repository.provider.homescreen.HomescreenProvider
import com.valberex.mancityapp.android.repository.provider.mdc.gameoverview.GameOverviewProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.cityzens.common.domain.GetUserDetailsUseCase
import com.cyralin.location.getCountryCode
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel
import com.cyralin.utils.VersionUtil
import com.cyralin.utils.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements the recycler-view contract with LiveData getters, and keeps RxJava disposables and a
 * preference listener that onCleared releases.
 */
class HomeScreenViewModel(
    private val homescreenProvider: HomescreenProvider,
    private val gameOverviewProvider: GameOverviewProvider,
    private val ablyManager: AblyManager,
    private val mcPreferences: McPreferences,
    private val devToolsPreferences: McDevToolsPreferences,
    private val userPreferences: McUserPreferences,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val locationPermissionPreferences: McLocationPermissionPreferences
) : AnalyticsViewModel(), IRecyclerViewViewModel {

    companion object {
        /**
         * One fixed subscription id is passed to every subscribe and unsubscribe call, so
         * subscribeToAblyIfNecessary and onScreenHidden act on the same handle.
         */
        private const val ABLY_ID = "homescreen_ably"
        /**
         * onPreferenceChanged compares against this key, so changes to other keys in the same
         * preferences never trigger a reload.
         */
        private const val LOCATION_ENABLE_STATUS_TAG = "location_enable_status_prefs_key"

        /**
         * Only the first overview item counts as the active game, so a feed with two such items
         * uses the earlier one for pending MDC and Ably.
         */
        private fun List<ListItemViewModel>.findActiveMdcGame(): HomeScreenMdcGameOverviewViewModel? =
            filterIsInstance<HomeScreenMdcGameOverviewViewModel>().firstOrNull()
    }

    /**
     * Kept so onCleared can unregister it; it stays null when a location status already existed at
     * screen creation.
     */
    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    /**
     * The previous feed subscription is disposed before each new fetch, so a slower older response
     * cannot overwrite newer items.
     */
    private var feedDisposable: Disposable? = null
    private var overviewDisposable: Disposable? = null
    /**
     * Set from outside through setStartMdcPending and consumed at most once by startPendingMdc
     * after a successful load.
     */
    private var startMdcPending = false

    private val _refreshingState = MutableLiveData<Boolean>()
    private val refreshingData: LiveData<Boolean> = _refreshingState

    // Used by loading state on screen
    private val loadingState = MutableLiveData<Boolean>()
    private val loadingData: LiveData<Boolean> = loadingState

    // Used by error state on screen
    private val _errorState = MutableLiveData<Boolean>()
    private val errorData: LiveData<Boolean> = _errorState

    // Empty state disabled
    private val refreshEnabledData: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Returned by isRefreshEnabled, so pull-to-refresh is always offered.
     */
    private val refreshSupported = true

    private val itemsState = MutableLiveData<List<ListItemViewModel>>()
    private val itemsData: LiveData<List<ListItemViewModel>> = itemsState

    private val navigationEvents = LiveEvent<HomeNavigationEvent>()
    private val messageEvents = LiveEvent<Unit>()

    /**
     * Added in onScreenShown and removed in onScreenResumed; any emission while attached sets the
     * error state to true.
     */
    private val locationObserver = Observer<Unit> {
        onSessionEvent(it)
    }

    /**
     * Both names refer to the same MutableLiveData, which getAblyEnabledState exposes writable;
     * this class sets it true only right after calling ablyManager.subscribe.
     */
    private val ablyEnabledState = MutableLiveData(false)
    private val ablyEnabledData = ablyEnabledState

    private val userNameState = MutableLiveData<String>()
    private val userNameData: LiveData<String> = userNameState

    /**
     * Holds the last GameOverview received, so a later feed reload in applyHomeContent can merge
     * it at once without waiting for a new fetch.
     */
    private var gameOverview: GameOverview?  = null

    override fun getRefreshingState(): LiveData<Boolean> {
        return refreshingData
    }

    override fun getEmptyState(): LiveData<Boolean> {
        return refreshEnabledData
    }

    override fun getItems(): LiveData<List<ListItemViewModel>> {
        return itemsData
    }

    override fun getErrorState(): LiveData<Boolean> {
        return errorData
    }

    /**
     * Each branch records analytics first and then emits a navigation event, either directly or
     * via handleLinkUrl or openDeepLink, which drop empty links; unknown item types are only
     * logged.
     */
    override fun onItemClick(listItem: ListItemViewModel) {
        when (listItem) {

            is ArticleItemViewModel -> {
                // Shorthand pages open without the trackContent call that other articles get.
                if (listItem.isShortHandPage) {
                    navigationEvents.value =
                        HomeNavigationEvent.OnOpenShortHandArticle(
                            listItem
                        )
                } else {
                    trackContent(listItem.title, listItem.title)

                    if (listItem.articleType == ArticleType.VIDEO) {
                        navigationEvents.value =
                            HomeNavigationEvent.OnOpenVideoArticle(
                                listItem
                            )
                    } else {
                        navigationEvents.value =
                            HomeNavigationEvent.OnOpenArticle(
                                listItem
                            )
                    }
                }

            }

            is HomescreenImagePromoViewModel -> {
                trackSelectPromotion(
                    listItem.key,
                    listItem.title,
                    listItem.position.toString(),
                    listItem.imageUrl
                )
                McEventAnalytics.instance.logUrlEvent(listItem.url)
                navigationEvents.value = HomeNavigationEvent.OnOpenUrl(listItem.url)
            }

            is HomeScreenContextualPromoItemViewModel -> {
                trackSelectPromotion(
                    listItem.key,
                    listItem.title,
                    listItem.position.toString(),
                    listItem.imageUrl
                )
                McEventAnalytics.instance.logPromoEvent(listItem.url)
                // Unlike image promos, this URL goes through handleLinkUrl, so an empty URL does
                // nothing and one that normalizeLink returns null for triggers messageEvents.
                handleLinkUrl(listItem.url)
            }

            is HomescreenMdcListItem -> {
                trackContent(
                    listItem.fixtureItem.pageTitle,
                    "${listItem.fixtureItem.pageTitle}_commentary"
                )
                navigationEvents.value = HomeNavigationEvent.OnStartMdc(
                    Triple(
                        false,
                        listItem.fixtureItem,
                        listItem.imageUrl
                    )
                )
            }

            is TeamNextFixturesViewModel -> {
                trackButton("all_fixtures", listItem.destination)
                // first() throws NoSuchElementException if the fixtures list is empty.
                openDeepLink(DeepLinkHelper.buildFixturesLink(listItem.fixtures.first().optaCityTeamId))
            }

            is LeagueTableViewModel -> {
                trackButton("full_table", listItem.destination)
                openDeepLink(DeepLinkHelper.buildTablesLink(listItem.teamId, listItem.leagueId))
            }

            is HomescreenArticleHeaderViewModel -> {
                trackButton("all_news", "news_all_news")
                openDeepLink(DeepLinkHelper.getNewsLink())
            }

            is HomescreenCityPlusTopPicksHeaderViewModel -> {
                trackButton("all_video", "video_city+_latest")
                openDeepLink(DeepLinkHelper.getCityPlusLink())
            }

            is HomescreenCityPlusVideoViewModel -> {
                // The creative comes from the link URL's last path segment; a URL with no path
                // gives a null segment, which toString() turns into the text "null".
                trackSelectPromotion(
                    "other_picks",
                    listItem.linkUrl,
                    "3",
                    Uri.parse(listItem.linkUrl).lastPathSegment.toString()
                )
                if (listItem.linkUrl.isNotEmpty()) {
                    handleLinkUrl(listItem.linkUrl)
                }
            }

            is OtherPickImageViewModel -> {
                // Unlike the City+ video branch, the creative here is taken from the image URL,
                // not the link URL.
                trackSelectPromotion(
                    "other_picks",
                    listItem.linkUrl,
                    "3",
                    Uri.parse(listItem.imageUrl).lastPathSegment.toString()
                )

                if (listItem.linkUrl.isNotEmpty()) {
                    handleLinkUrl(listItem.linkUrl)
                }
            }

            is LiveAndUpcomingImageViewModel -> {
                trackContent(listItem.articleTitle, listItem.articleTitle)
                handleLinkUrl(listItem.linkUrl)
            }

            is LiveAndUpcomingFixtureViewModel -> {
                trackContent(listItem.label, listItem.linkUrl)
                handleLinkUrl(listItem.linkUrl)
            }

            else -> McLog.instance.logWarning("Unhandled item type click: ${listItem.javaClass}")
        }
    }

    override fun isLoading(): LiveData<Boolean> {
        return loadingData
    }

    override fun isRefreshEnabled(): Boolean {
        return refreshSupported
    }

    /**
     * Disposing both subscriptions stops late RxJava callbacks from touching LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        feedDisposable?.dispose()
        overviewDisposable?.dispose()
        preferenceListener?.let { locationPermissionPreferences.unregisterListener(it) }
        preferenceListener = null
    }

    override fun onScreenCreated() {
        super.onScreenCreated()
        subscribeLocationPreference()
    }

    fun setStartMdcPending(pending: Boolean) {
        startMdcPending = pending
    }

    fun getMessageEvents(): LiveEvent<Unit> {
        return messageEvents
    }

    /**
     * An equal overview is ignored. Otherwise it is stored, and if items exist and no load is in
     * progress, they are rebuilt with it. Example: an overview arriving while loading is true is
     * only stored, and applyHomeContent merges it when the feed lands.
     */
    fun updateGameOverview(newGameOverview: GameOverview) {
        if(newGameOverview == gameOverview) return
        gameOverview = newGameOverview

        val items =  itemsState.value

        if (items !=null) {
            // Returning here is safe because applyHomeContent reads the stored gameOverview when
            // the current load completes.
            if (isLoading().value == true) return
            itemsState.value = applyGameOverview(items, gameOverview!!)
        }
    }

    /**
     * The flag is cleared even when no active game is found, so a failed request is not retried on
     * later loads. It returns true only when an OnStartMdc event was emitted, which lets the
     * caller skip the campaign.
     */
    private fun startPendingMdc(homeItems: List<ListItemViewModel>): Boolean {
        if (startMdcPending) {
            startMdcPending = false
            homeItems.findActiveMdcGame()?.let {
                navigationEvents.value = HomeNavigationEvent.OnStartMdc(
                    Triple(false, it.fixtureItem, it.imageUrl)
                )

                return true
            } ?: McLog.instance.logWarning("Tried to start MDC without active MDC match in progress!")
        }
        return false
    }

    /**
     * Builds a new list in which only MDC video and overview items are replaced through
     * HomeScreenMdcConverter; every other item is kept as is. For the video item the flag is true
     * only for a subscribed user with a non-empty cityPlusVideoId, so a subscriber with an empty
     * id gets false.
     */
    private fun applyGameOverview(homeScreenList: List<ListItemViewModel>,
                                  gameOverview: GameOverview): List<ListItemViewModel> {
        return homeScreenList.map { viewModel ->
            when (viewModel) {
                is HomescreenMdcVideoViewModel -> {
                    HomeScreenMdcConverter.updateVideoModel(
                        viewModel,
                        gameOverview,
                        userPreferences.userHasSubscription &&
                                gameOverview.cityPlusVideoId.isNotEmpty()
                    )
                }
                is HomeScreenMdcGameOverviewViewModel -> {
                    HomeScreenMdcConverter.updateGameOverviewModel(viewModel, gameOverview,
                        userPreferences.userHasSubscription )
                }
                else -> viewModel
            }
        }
    }

    /**
     * The listener is registered only while locationEnableStatus is null; if a status is already
     * stored, preference changes never reload the feed.
     */
    private fun subscribeLocationPreference() {
        with(locationPermissionPreferences) {
            if (locationEnableStatus == null) {
                val listener = createPreferenceListener()
                registerListener(listener)
                preferenceListener = listener
            }
        }
    }

    /**
     * The screen name depends on the login state read at the moment the screen is shown.
     */
    private fun trackAccountScreen() {
        val screenName = if (userPreferences.userLoggedIn) "home_myaccount_signedin" else "home_myaccount_signedout"
        setScreenTitle(screenName)
        setScreenSection("home")
        trackPageView()
    }

    private fun maybeShowCampaign(campaign: Campaign?) {
        if (campaign == null) return

        // A campaign is shown only if its id differs from the last shown one and
        // isOlderThan("3.5.0", minAndroidVersion) is not true. A null minAndroidVersion makes the
        // let yield null, and null != true passes, so the check lets it through.
        if ((userPreferences.lastShownCampaignId != campaign.id) &&
            (campaign.minAndroidVersion?.let { VersionUtil.isOlderThan("3.5.0", it) } != true)
        ) {
            navigationEvents.value = HomeNavigationEvent.OnRequestCampaign(campaign)
        }
    }

    private fun showWhatsNew() {
        navigationEvents.value = HomeNavigationEvent.OnRequestWhatsNew
    }

    private fun updateUserName() {
        // postValue allows calls from any thread; a missing profile or name publishes an empty
        // string.
        userNameState.postValue(userPreferences.userProfile?.aboutFullName ?: "")
    }

    private fun createPreferenceListener() =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences?, key: String? ->
            onPreferenceChanged(
                sharedPreferences,
                key
            )
        }

    /**
     * Reloads as a normal load rather than a refresh, so the loading flag is used and not the
     * refreshing one.
     */
    private fun onPreferenceChanged(@Suppress("UNUSED_PARAMETER") preferences: SharedPreferences?, key: String?) {
        if (key == LOCATION_ENABLE_STATUS_TAG) {
            fetchHomeItems(false)
        }
    }

    /**
     * Runs the use case in viewModelScope, so it is cancelled when the ViewModel is cleared; the
     * success result is not stored anywhere, and failures are only logged.
     */
    private fun fetchCurrentUserIfLoggedIn(): Job {
        return viewModelScope.launch {
            getUserDetailsUseCase
                .execute()
                .onSuccess { userInfo ->
                }
                .onFailure { error ->
                    McLog.instance.logError("Error fetching user details: ${error.message}")
                }
        }
    }

    /**
     * Passes true so the refreshing flag is raised instead of the full loading state.
     */
    override fun onRefresh() {
        fetchHomeItems(true)
    }

    override fun onScreenShown() {
        super.onScreenShown()
        trackAccountScreen()
        liveEvent.observeForever(locationObserver)
        updateUserName()
    }

    fun getNavigationEvents(): LiveEvent<HomeNavigationEvent> {
        return navigationEvents
    }

    fun getUserNameData(): LiveData<String> {
        return userNameData
    }

    /**
     * Ably is unsubscribed here, but ablyEnabledState is not reset, so it can still read true
     * while the screen is hidden.
     */
    override fun onScreenHidden() {
        super.onScreenHidden()
        ablyManager.unsubscribe(ABLY_ID)
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        liveEvent.removeObserver(locationObserver)
    }

    fun getAblyEnabledState(): MutableLiveData<Boolean> {
        return ablyEnabledData
    }

    fun getLocationPermissionPreferences(): McLocationPermissionPreferences {
        return locationPermissionPreferences
    }

    fun refreshUserDetails() {
        fetchCurrentUserIfLoggedIn()
    }

    /**
     * Exactly one flag is raised per fetch, chosen by isRefreshing; the disposable argument is not
     * used.
     */
    private fun onFeedSubscribed(isRefreshing: Boolean, disposable: Disposable) {
        if (isRefreshing) {
            _refreshingState.value = true
        } else {
            loadingState.value = true
        }
    }

    /**
     * Called from doFinally, so both flags clear after success, after an error and when the
     * subscription is disposed by a newer fetch.
     */
    private fun resetLoading() {
        loadingState.value = false
        _refreshingState.value = false
    }

    private fun handleHomeContent(homeContent: Pair<List<ListItemViewModel>, Campaign?>) {
        applyHomeContent(homeContent)
    }

    private fun handleLoadError(throwable: Throwable?) {
        showFeedError(throwable?.message)
    }

    private fun onSessionEvent(@Suppress("UNUSED_PARAMETER") param: Unit) {
        _errorState.value = true
    }

    /**
     * Tracks only when loading is exactly false; before the first load the value is null, so
     * nothing is sent.
     */
    fun trackPromoClick(id: String, name: String, position: String, creative: String) {
        if (isLoading().value == false) trackViewPromotion(id, name, position, creative)
    }

    fun trackScreenView(name: String) {
        if (isLoading().value == false) trackViewSection(name)
    }

    /**
     * Null or empty links are ignored. When normalizeLink returns null, messageEvents fires
     * instead of navigating.
     */
    private fun handleLinkUrl(linkUrl: String?) {
        if (linkUrl.isNullOrEmpty()) return
        DeepLinkHelper.normalizeLink(linkUrl).let {
            if (it != null) {
                openDeepLink(it)
            } else {
                messageEvents.value = Unit
            }
        }
    }

    /**
     * Does nothing while offline. The country code prefers the stored last known value and falls
     * back to getCountryCode().
     */
    fun fetchHomeItems(isRefreshing: Boolean) {
        if (isOffline()) return
        McLog.instance.logDebug("Fetching home screen items...")
        val countryCode = locationPermissionPreferences.lastKnownCountryCode ?: getCountryCode()
        feedDisposable?.dispose()
        // Results are observed on the main thread because the callbacks write LiveData with
        // setValue.
        feedDisposable = homescreenProvider.loadHomescreen(true, countryCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onFeedSubscribed(isRefreshing, it) }
            .doFinally { resetLoading() }
            .subscribe(
                {
                    handleHomeContent(it)
                },
                {
                    handleLoadError(it)
                }
            )
    }

    /**
     * Only the error flag and a log are set; the items already shown stay in place.
     */
    private fun showFeedError(error: String?) {
        _errorState.value = true
        McLog.instance.logWarning("Error occurred during fetching home feed data: $error")
    }

    /**
     * Publishes items first, merged with any stored overview, then picks one follow-up, clears the
     * error flag and updates the Ably subscription.
     */
    private fun applyHomeContent(homeContent: Pair<List<ListItemViewModel>, Campaign?>) {
        val homeScreenList = homeContent.first
        McLog.instance.logDebug("Fetched ${homeScreenList.size} home items")
        itemsState.value = gameOverview?.let { applyGameOverview(homeScreenList, it) } ?: homeScreenList

        // What's New takes precedence. When it is shown, the pending MDC flag is left set and the
        // campaign is skipped. The !freshInstall condition is checked before the block below
        // writes the version, so a fresh install never sees What's New on its first load.
        if (mcPreferences.whatsNewEnabled
            && mcPreferences.onboardingCompleted == true
            && !mcPreferences.freshInstall
            && mcPreferences.currentAppVersion.isNotEmpty()
            && mcPreferences.lastShownWhatsNewVersion != "3.5.0") {
            showWhatsNew()
        } else if (!startPendingMdc(homeContent.first)) {
            maybeShowCampaign(homeContent.second)
        }
        // On a fresh install the version fields are written with "3.5.0" and freshInstall is
        // cleared, so later loads compare against that stored version.
        if (mcPreferences.freshInstall) {
            mcPreferences.run {
                freshInstall = false
                lastShownWhatsNewVersion = "3.5.0"
                currentAppVersion = "3.5.0"
            }
        }
        _errorState.value = false
        // Uses the raw feed list; a merged overview does not change which item is first found.
        subscribeToAblyIfNecessary(homeScreenList.findActiveMdcGame())
    }

    private fun subscribeToAblyIfNecessary(mdcItem: HomeScreenMdcGameOverviewViewModel?) {
        // With no active game, Ably is unsubscribed only if this class had marked it enabled,
        // which avoids redundant unsubscribe calls.
        if (mdcItem == null) {
            if (ablyEnabledData.value == true) {
                ablyEnabledData.value = false
                ablyManager.unsubscribe(ABLY_ID)
            }
            return
        }

        McLog.instance.logDebug("Fetching game overview data for ${mdcItem.fixtureItem.matchDayCentreUrl} matchDayCentreUrl.")

        // The previous overview fetch is disposed so that only the latest game's result reaches
        // updateGameOverview.
        overviewDisposable?.dispose()
        overviewDisposable = gameOverviewProvider
            .fetchGameOverview(mdcItem.fixtureItem.matchDayCentreUrl ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    updateGameOverview(it)
                },
                {
                    McLog.instance.logError("Error occurred during fetching game overview data: $it")
                }
            )

        val gameStatus = mdcItem.fixtureItem.gameStatus
        when {
            // The overview is fetched in every branch, but Ably is subscribed only here or under
            // the debug override below.
            gameStatus.isPreKickOffTime() || gameStatus.isGameInProgress() -> {
                McLog.instance.logDebug(
                    "Homescreen - Game status is PreKickOff or InProgress, subscribing to Ably, " +
                            "fixtureId: ${mdcItem.fixtureItem.itemId}, " +
                            "livelyCommentaryId: ${mdcItem.fixtureItem.livelyCommentaryId}"
                )
                ablyManager.subscribe(
                    ABLY_ID,
                    mdcItem.fixtureItem.itemId.toString(),
                    mdcItem.fixtureItem.livelyCommentaryId
                )
                ablyEnabledData.value = true
            }
            // Only debug builds can force a subscription through dev tools when the game is
            // outside those states.
            BuildConfig.DEBUG && devToolsPreferences.getCityzensAblyAlwaysOn() -> {
                McLog.instance.logDebug(
                    "Homescreen - 'Ably always on' set in dev tools, subscribing to Ably, " +
                            "fixtureId: ${mdcItem.fixtureItem.itemId}, " +
                            "livelyCommentaryId: ${mdcItem.fixtureItem.livelyCommentaryId}"
                )
                ablyManager.subscribe(
                    ABLY_ID,
                    mdcItem.fixtureItem.itemId.toString(),
                    mdcItem.fixtureItem.livelyCommentaryId
                )
                ablyEnabledData.value = true
            }
            else -> {
                McLog.instance.logDebug("Homescreen - Game status not in PreKickOff or InProgress, not subscribing to Ably")
            }
        }
    }

    /**
     * Empty links are logged and dropped, so no OnOpenDeepLink event ever carries an empty string.
     */
    private fun openDeepLink(deepLink: String) {
        if (deepLink.isEmpty()) {
            McLog.instance.logDebug("Received DeepLink is empty. Can not open it")
            return
        }
        navigationEvents.value = HomeNavigationEvent.OnOpenDeepLink(deepLink)
    }

    /**
     * The tracked label depends on login state, but the same OnOpenMyAccount event is emitted
     * either way.
     */
    fun openMyAccount() {
        trackButton("My Account", if (userPreferences.userLoggedIn) "my_account" else "myaccount_signin")
        navigationEvents.value = HomeNavigationEvent.OnOpenMyAccount
    }
}
