/*
 * Backs a video details screen. It loads one article's details by id or by URL path and exposes
 * loading, availability, premium and further-watching state as LiveData that mediators combine.
 * `onScreenCreated` starts the further-watching and subscription placeholder fetches.
 * `selectArticleItem` or the fetch methods then load details, and the result fills the cast
 * metadata and the page-view fields. The premium flow runs from authorization through the
 * subscription status and a whitelisted-country check to a `PremiumAccessCallbackAction` event. A
 * Citizens widget id that needs login is kept in `SavedStateHandle` and opened once that flow ends
 * without premium.
 */
package com.cyralin.video.viewmodel

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.brightcove.player.model.Video
import com.valberex.mancityapp.android.analytics.FacebookAnalytics
import com.valberex.mancityapp.android.article.model.CitizensWidgetModel
import com.valberex.mancityapp.android.ga360.Button
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.provider.ArticleProvider
import com.valberex.mancityapp.android.repository.provider.cityzens.UserProfilesProvider
import com.cyralin.cityzens.common.account.AccountManager
import com.cyralin.cityzens.common.account.CityzensAccountManager
import com.cyralin.cityzens.common.placeholder.VideoPlaceholderContentManager
import com.cyralin.location.getCountryCode
import com.cyralin.system.settings.AutoTimeSettings
import com.cyralin.system.throwable.ConnectionErrorThrowable
import com.cyralin.system.throwable.TimeSetManuallyErrorThrowable
import com.cyralin.utils.liveevent.LiveEvent
import com.cyralin.utils.nullIfEmpty
import com.cyralin.utils.observable.ObservableString
import com.cyralin.video.PremiumAccessCallbackAction
import com.cyralin.video.R as VideoResourceIds
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

class VideoDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val cityzensAccountManager: CityzensAccountManager,
    private val articleProvider: ArticleProvider,
    private val placeholderContentManager: VideoPlaceholderContentManager,
    private val userProfilesProvider: UserProfilesProvider,
    private val userPreferences: McUserPreferences,
    private val locationPreferences: McLocationPermissionPreferences,
    private val mcPreferences: McPreferences,
    private val autoTimeSettings: AutoTimeSettings,
    private val accountManager: AccountManager,
) : IBrightcoveCastViewModel() {

    /**
     * Pending Citizens widget id, restored from saved state. An empty string means nothing is
     * pending; `requestAuthentication` sets it, and `openPendingCitizensWidget` and `onReset`
     * clear it.
     */
    private var widgetId: String = savedStateHandle[CITIZENS_WIDGET_ID] ?: ""

    /**
     * Holds every Rx subscription started here, so `cancelRequests` can dispose all in-flight
     * fetches at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Changed only together with `isExpanded` in `updateFurtherWatchingState`, so the button label
     * always matches the expanded state.
     */
    private val buttonTextResId = ObservableInt(VideoResourceIds.string.button_expand)
    private val categoryName = ObservableString("")
    private val isExpanded = ObservableBoolean()

    private val navigationEvents = LiveEvent<NavigationEvent>()

    private val videoDetailsLiveData = MutableLiveData<ArticleDetails>()
    private val isPremiumLiveData = MutableLiveData<Boolean>()
    /**
     * Starts from the account manager's registration flag, then changes with the subscription and
     * authorization results; `furtherWatchingItems` and `showPremiumContent` both depend on it.
     */
    private val hasPremiumAccess = MutableLiveData(cityzensAccountManager.isRegistered())

    private var isFurtherWatching = false
    private var needsRefresh = false
    private var isSubscribed = false

    private val isAuthorizing = MutableLiveData(false)
    private val isSubscriptionLoading = MutableLiveData(false)

    private val isDetailsLoading = MutableLiveData(false)

    /**
     * True while any of the three flags is true. Each source recomputes the OR of all three
     * instead of using the emitted value, so authorization finishing while details still load
     * keeps it true.
     */
    private val isLoadingLiveData = MediatorLiveData<Boolean>().apply {
        addSource(isSubscriptionLoading) { updateLoadingState() }
        addSource(isAuthorizing) { updateLoadingState() }
        addSource(isDetailsLoading) { updateLoadingState() }
    }

    /**
     * Written as an extension so that `value` here is the mediator's own value.
     */
    private fun MediatorLiveData<Boolean>.updateLoadingState() {
        value = isAnyLoading()
    }

    private fun isAnyLoading(): Boolean =
        isSubscriptionLoading.value == true || isAuthorizing.value == true || isDetailsLoading.value == true

    /**
     * True only when nothing is loading and the loaded details have a non-empty content list. Each
     * source reads the other's current value. Example: details with three items arrive while
     * `isDetailsLoading` is still true, giving false; when `doFinally` posts false, the loading
     * source fires and the value becomes true.
     */
    private val detailsAvailable = MediatorLiveData<Boolean>().apply {
        addSource(isLoadingLiveData) { isLoading ->
            value = !isLoading && videoDetailsLiveData.value?.contentList.isNullOrEmpty().not()
        }

        addSource(videoDetailsLiveData) { videoDetails ->
            val notLoading = isLoadingLiveData.value != true
            val isVideoDetailsAvailable = videoDetails.contentList.isNullOrEmpty().not()
            value = notLoading && isVideoDetailsAvailable
        }
    }

    private val subscriptionInfo = MutableLiveData<SubscriptionInfo>()

    private val selectedArticleItem = MutableLiveData<ArticleItemViewModel>()

    /**
     * Read-only view of the selection, used as a source by `furtherWatchingItems`.
     */
    private val selectedArticleItemLiveData = selectedArticleItem as LiveData<ArticleItemViewModel>

    private val isUserLoggedIn = MutableLiveData(userPreferences.userLoggedIn)
    private val isUserLoggedInLiveData = isUserLoggedIn as LiveData<Boolean>

    /**
     * Reacts only to the logged-in key and posts the new flag, so the callback may run on any
     * thread.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "user_logged_in_prefs_key" -> isUserLoggedIn.postValue(userPreferences.userLoggedIn)
        }
    }

    /**
     * Starts as an empty list so the filter receives a list before the fetch completes.
     */
    private val furtherWatchingVideos = MutableLiveData<List<ArticleItemViewModel>>(emptyList())

    /**
     * Recomputed whenever the selection, the fetched list or the premium flag changes, so the
     * shown list drops the current video and updates premium badges immediately.
     */
    private val furtherWatchingItems = MediatorLiveData<List<ArticleItemViewModel>>().apply {
        fun updateValue() {
            value = filterFurtherWatchingVideos(
                selectedArticleItemLiveData.value,
                furtherWatchingVideos.value,
                hasPremiumAccess.value,
            )
        }

        addSource(selectedArticleItemLiveData) { updateValue() }
        addSource(furtherWatchingVideos) { updateValue() }
        addSource(hasPremiumAccess) { updateValue() }
    }

    /**
     * Needs `isLoadingLiveData` to be exactly false; while that mediator still has no value, the
     * section stays hidden even if items exist.
     */
    private val showFurtherWatching = MediatorLiveData<Boolean>().apply {
        fun updateValue() {
            value = furtherWatchingItems.value.isNullOrEmpty().not() && isLoadingLiveData.value == false
        }

        addSource(furtherWatchingItems) { updateValue() }
        addSource(isLoadingLiveData) { updateValue() }
    }

    private val premiumAccessEvents = LiveEvent<PremiumAccessCallbackAction>()

    private val errorEvents = LiveEvent<Boolean>()

    /**
     * Filled by `applyDetails` from the latest result and set to empty strings when the fetch
     * failed.
     */
    private var contentLoaded = false
    private var contentTitle = ""
    private var contentId = ""
    private var fixtureId = ""
    private var eventType = ""
    private var teamType = ""

    private var imageUrl: String? = null
    private var videoTitle: String? = null
    private var video: Video? = null

    /**
     * True only for a premium video when access is known to be false; a null access value also
     * gives false. `distinctUntilChanged` drops repeated equal values.
     */
    private val showPremiumContent = MediatorLiveData<Boolean>().apply {
        fun updateValue() {
            value = isPremiumLiveData.value == true && hasPremiumAccess.value == false
        }

        addSource(isPremiumLiveData) { updateValue() }
        addSource(hasPremiumAccess) { updateValue() }
    }.distinctUntilChanged()

    /**
     * Drops any pending widget id, both in memory and in the saved state.
     */
    fun onReset() {
        saveWidgetId("")
    }

    fun getSubscriptionInfoLiveData(): LiveData<SubscriptionInfo> = subscriptionInfo

    fun getIsDetailsLoadingLiveData(): LiveData<Boolean> = isDetailsLoading

    fun isLoading(): LiveData<Boolean> = isLoadingLiveData

    fun getErrorEvents(): LiveEvent<Boolean> = errorEvents

    fun getNavigationEvents(): LiveEvent<NavigationEvent> {
        return navigationEvents
    }

    fun getFurtherWatchingItemsLiveData(): LiveData<List<ArticleItemViewModel>> {
        return furtherWatchingItems
    }

    fun getShowFurtherWatchingLiveData(): LiveData<Boolean> {
        return showFurtherWatching
    }

    fun getIsPremiumLiveData(): LiveData<Boolean> {
        return isPremiumLiveData
    }

    fun getHasPremiumAccessLiveData(): LiveData<Boolean> {
        return hasPremiumAccess
    }

    fun getPremiumAccessEvents(): LiveEvent<PremiumAccessCallbackAction> {
        return premiumAccessEvents
    }

    fun isPremiumFeatureEnabled() = mcPreferences.enableBuyScreenWebView

    fun getDetailsAvailableLiveData(): LiveData<Boolean> = detailsAvailable

    fun getIsUserLoggedInLiveData(): LiveData<Boolean> = isUserLoggedInLiveData

    fun getSelectedArticleItemLiveData(): LiveData<ArticleItemViewModel> = selectedArticleItemLiveData

    fun getVideoDetailsLiveData(): LiveData<ArticleDetails> = videoDetailsLiveData

    fun getIsExpanded(): ObservableBoolean = isExpanded

    fun getButtonTextResId(): ObservableInt = buttonTextResId

    fun isUserSubscribed() = isSubscribed

    fun isFromFurtherWatching() = isFurtherWatching

    fun getCityzensAccountManager(): CityzensAccountManager = cityzensAccountManager

    fun setSubscribed(isSubscribed: Boolean) {
        this.isSubscribed = isSubscribed
    }

    fun getCategoryName(): ObservableString = categoryName

    fun getPremiumAccessButtonText(): String =
        mcPreferences.iapDialogMessage

    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    /**
     * Posting true also re-filters `furtherWatchingItems`, which removes the premium flags from
     * those items.
     */
    fun setPremiumAccessGranted() {
        hasPremiumAccess.postValue(true)
    }

    override fun getCastTitle(): String? {
        return imageUrl
    }

    override fun getCastSubtitle(): String? {
        return videoTitle
    }

    override fun getCastState(): LiveData<Boolean> {
        return showPremiumContent
    }

    override fun getVideo(): Video? {
        return video
    }

    override fun setVideo(video: Video?) {
        this.video = video
    }

    fun setVideoTitle(title: String?) {
        videoTitle = title
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    /**
     * Sets the selection with `value`, so it must be called on the main thread. The thumbnail and
     * title replace the cast metadata only when they are non-empty, and `setDetailsMetadata` may
     * overwrite them once the details arrive.
     */
    fun selectArticleItem(item: ArticleItemViewModel) {
        selectedArticleItem.value = item
        item.thumbnailUrl.nullIfEmpty()?.let { setImageUrl(it) }
        item.title.nullIfEmpty()?.let { setVideoTitle(it) }
        fetchVideoDetails(item.id, item.language)
    }

    fun fetchVideoDetails(videoId: String, language: String?) {
        // Prefers the country code stored from the last location and falls back to
        // `getCountryCode()` when none is stored.
        val countryCode = locationPreferences.lastKnownCountryCode ?: getCountryCode()
        disposables.add(articleProvider.fetchArticleById(videoId, countryCode, language).doSubscribeVideoDetails())
    }

    fun fetchVideoDetailsByUrl(videoUrl: String, language: String?) {
        val countryCode = locationPreferences.lastKnownCountryCode ?: getCountryCode()
        val videoPath = Uri.parse(videoUrl).path.orEmpty()
        disposables.add(articleProvider.fetchArticleByUrl(videoPath, countryCode, language).doSubscribeVideoDetails())
    }

    /**
     * A null item is only logged. Otherwise the item is tracked and loaded, and passing true
     * always collapses the section.
     */
    fun onFurtherWatchingItemClicked(item: ArticleItemViewModel?) {
        when (item) {
            null -> McLog.logError("Clicked further watching video item is null!")
            else -> {
                trackContent(item.title, item.title)
                selectArticleItem(item)
                updateFurtherWatchingState(isFromFurtherWatching = true)
            }
        }
    }

    /**
     * Passing false makes this a toggle: an expanded section collapses, and a collapsed one
     * expands.
     */
    fun onButtonClicked(buttonText: String) {
        provider.logButton(Button(buttonText, ""))
        updateFurtherWatchingState(isFromFurtherWatching = false)
    }

    fun onSubscribeClicked(destination: String) {
        val buttonTitle = subscriptionInfo.value?.buttonText.orEmpty()
        trackButton(buttonTitle, destination)
    }

    /**
     * Ids that are empty are ignored. A logged-in user opens the widget directly; otherwise the id
     * is stored, so it can be opened after authentication.
     */
    fun onCitizensWidgetClicked(data: CitizensWidgetModel, analyticsLabel: String) {
        if (data.id.isEmpty()) return

        trackLink(analyticsLabel, data.url)

        if (userPreferences.userLoggedIn) {
            navigationEvents.setValue(NavigationEvent.OnOpenCitizensWidget(widgetId = data.id))
        } else {
            requestAuthentication(data.id)
        }
    }

    /**
     * `isAuthorizing` covers only `finishAuthorization`. `updatePremiumStatus` launches its own
     * coroutine, so the flag is reset as soon as that launch returns, without waiting for the
     * subscription status.
     */
    fun handleAuthorizationActivityResponseIntent(data: Intent) {
        viewModelScope.launch {
            isAuthorizing.postValue(true)

            accountManager.finishAuthorization(data).onSuccess {
                McLog.logDebug("User authorization finished.")
                userPreferences.userProfile?.userId?.let {
                    FacebookAnalytics.logUserIdEvent(it)
                }
                updatePremiumStatus(withSilentAuthorization = true)
            }.onFailure {
                handleAuthorizationError(it)
            }

            isAuthorizing.postValue(false)
        }
    }

    /**
     * A status of exactly true grants access. False or null goes on to the whitelisted-country
     * check, which ends in a callback action or in opening a pending widget.
     */
    fun updatePremiumStatus(withSilentAuthorization: Boolean) {
        viewModelScope.launch {
            accountManager.getSubscriptionStatus(withSilentAuthorization).onSuccess { isValidSubscription ->
                if (isValidSubscription == true) {
                    hasPremiumAccess.postValue(true)
                } else {
                    fetchIsUserInWhitelistedCountriesAndProceed()
                }
            }
        }
    }

    /**
     * Analytics are switched off before the fetches start. The two fetches run in parallel with
     * any details request.
     */
    override fun onScreenCreated() {
        super.onScreenCreated()
        analyticsEnabled = false
        fetchFurtherWatchingVideos()
        fetchPlaceholderContent()
        userPreferences.registerListener(preferenceChangeListener)
    }

    override fun onScreenStarted() {
        super.onScreenStarted()
        userPreferences.unregisterListener(preferenceChangeListener)
    }

    /**
     * Returns early unless a page view is pending or a refresh was requested. `needsRefresh` is
     * cleared only after tracking, so a call made before the details arrive tries again on the
     * next call.
     */
    override fun onScreenShown() {
        if (!pageViewPending && !needsRefresh) return

        // Avoid tracking analytics until video details were fetched
        if (videoDetailsLiveData.value != null) {
            trackPageView()
            needsRefresh = false
        }
        super.onScreenShown()
    }

    /**
     * `clear` disposes the running subscriptions and leaves the container usable for later
     * fetches.
     */
    fun cancelRequests() {
        disposables.clear()
        cityzensAccountManager.cancelAuthorization()
    }

    /**
     * The loading flag is posted, because subscription may happen off the main thread. `doFinally`
     * resets it after success, error or disposal. Results are delivered on the main thread, which
     * allows the handlers to use `setValue`.
     */
    private fun Single<ArticleDetails>.doSubscribeVideoDetails(): Disposable {
        return doOnSubscribe { isDetailsLoading.postValue(true) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isDetailsLoading.postValue(false) }
            .subscribe(::onDetailsResult, ::onDetailsError)
    }

    /**
     * Applying null details still marks the content as loaded with empty tracking fields and
     * tracks a page view before the error event.
     */
    private fun onDetailsError(throwable: Throwable) {
        McLog.logWarning("Error occurred during video details fetch: ${throwable.localizedMessage}")
        applyDetails(null)
        errorEvents.setValue(true)
    }

    /**
     * Sets the category name, the details, the premium flag and the cast metadata before
     * `applyDetails` tracks the page view with the new fields.
     */
    private fun onDetailsResult(videoDetails: ArticleDetails) {
        McLog.logDebug("Video details has been fetched successfully ${videoDetails.id}")
        with(categoryName) { setValue(videoDetails.categoryName) }
        videoDetailsLiveData.postValue(videoDetails)
        isPremiumLiveData.postValue(videoDetails.isPremium)
        setDetailsMetadata(videoDetails)
        applyDetails(videoDetails)
    }

    /**
     * On error the failure is only logged, so the list stays empty and the further-watching
     * section stays hidden.
     */
    private fun fetchFurtherWatchingVideos() {
        val furtherWatching = articleProvider.fetchDefaultArticles()
        disposables.add(
            furtherWatching
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        furtherWatchingVideos.postValue(it)
                        McLog.logDebug("Further watching videos has been fetched successfully")
                    },
                    {
                        McLog.logError("Error occurred during further watching videos fetch: ${it.localizedMessage}")
                    },
                )
        )
    }

    /**
     * If the remote fetch fails, the subscription info falls back to the copy read from
     * preferences, so the placeholder still gets content.
     */
    private fun fetchPlaceholderContent() {
        disposables.add(
            placeholderContentManager.getSubscriptionInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { subscriptionInfo.postValue(it) },
                    {
                        McLog.logWarning("Placeholder content update error: ${it.localizedMessage}")
                        subscriptionInfo.postValue(placeholderContentManager.getSubscriptionInfoFromPreferences())
                    },
                )
        )
    }

    /**
     * Marks subscription loading before the whitelisted-country request, which feeds into
     * `isLoadingLiveData`.
     */
    private fun fetchIsUserInWhitelistedCountriesAndProceed() {
        isSubscriptionLoading.postValue(true)
        disposables.add(
            userProfilesProvider.checkWhitelistedCountry()
                .subscribe(
                    { handleWhitelistResult(it) },
                    { onGetPremiumSubscriptionStatusError(it) },
                )
        )
    }

    /**
     * True maps to `OPEN_SUBSCRIPTION_PAGE` and false to `BLACKLISTED_COUNTRY`. Neither is
     * `HAS_PREMIUM`, so this path always reports no premium access.
     */
    private fun handleWhitelistResult(isUserCountyWhitelisted: Boolean) {
        when (isUserCountyWhitelisted) {
            true -> PremiumAccessCallbackAction.OPEN_SUBSCRIPTION_PAGE
            else -> PremiumAccessCallbackAction.BLACKLISTED_COUNTRY
        }.let(::handlePremiumCallbackAction)
    }

    /**
     * Access is set to true only for `HAS_PREMIUM`. Without premium, a pending widget takes
     * priority: it is opened and no callback event is sent.
     */
    private fun handlePremiumCallbackAction(callbackAction: PremiumAccessCallbackAction) {
        val isPremium = callbackAction == PremiumAccessCallbackAction.HAS_PREMIUM
        McLog.logDebug("User premium status received; hasPremium = $isPremium")

        hasPremiumAccess.postValue(isPremium)
        if (isPremium.not()) {
            if (openPendingCitizensWidget()) return
            premiumAccessEvents.setValue(callbackAction)
        }
    }

    /**
     * Sets access to false, then picks the event by error type: connection error, time set by
     * hand, or any other error as an authorization error.
     */
    private fun handleAuthorizationError(throwable: Throwable) {
        McLog.logWarning("User authorization failed: ${throwable.message}")
        hasPremiumAccess.postValue(false)

        when (throwable) {
            is ConnectionErrorThrowable -> PremiumAccessCallbackAction.CONNECTION_ERROR
            is TimeSetManuallyErrorThrowable -> PremiumAccessCallbackAction.TIME_SET_MANUALLY_ERROR
            else -> PremiumAccessCallbackAction.AUTHORIZATION_ERROR
        }.let { premiumAccessEvents.setValue(it) }
    }

    /**
     * Access becomes false first. A pending widget is opened instead of an event; otherwise only
     * connection errors get their own action, and null or any other error becomes an authorization
     * error.
     */
    private fun onGetPremiumSubscriptionStatusError(throwable: Throwable?) {
        McLog.logWarning("Cannot fetch subscription status: ${throwable?.localizedMessage}")
        hasPremiumAccess.postValue(false)
        if (openPendingCitizensWidget()) return
        when (throwable) {
            is ConnectionErrorThrowable -> PremiumAccessCallbackAction.CONNECTION_ERROR
            else -> PremiumAccessCallbackAction.AUTHORIZATION_ERROR
        }.let { premiumAccessEvents.setValue(it) }
    }

    /**
     * Empty title or image values are skipped, so values set by `selectArticleItem` are kept.
     */
    private fun setDetailsMetadata(articleDetails: ArticleDetails) {
        articleDetails.title.nullIfEmpty()?.let { setVideoTitle(it) }
        articleDetails.imageUrl.nullIfEmpty()?.let { setImageUrl(it) }
    }

    /**
     * Writes to both the field and `SavedStateHandle`, so the id also survives the process being
     * recreated.
     */
    private fun saveWidgetId(widgetId: String) {
        this.widgetId = widgetId
        savedStateHandle[CITIZENS_WIDGET_ID] = widgetId
    }

    /**
     * Can fire only once per stored id: it clears the id after sending the event, so a second call
     * returns false.
     */
    private fun openPendingCitizensWidget(): Boolean {
        if (widgetId.isNotEmpty()) {
            navigationEvents.setValue(NavigationEvent.OnOpenCitizensWidget(widgetId))
            saveWidgetId("")
            return true
        }
        return false
    }

    /**
     * With no selection, it returns the first five items unchanged. With a selection, it removes
     * the item with a matching id, takes five of the rest and keeps the premium badge only when
     * `hasUserPremium` is exactly false. Example: eight items with the selection third gives items
     * 1, 2, 4, 5 and 6.
     */
    private fun filterFurtherWatchingVideos(
        articleItem: ArticleItemViewModel?,
        furtherWatchingVideos: List<ArticleItemViewModel>?,
        hasUserPremium: Boolean?,
    ) = furtherWatchingVideos.orEmpty().let {
        if (it.isEmpty()) emptyList<ArticleItemViewModel>() else when (articleItem) {
            null -> it.take(5)
            else -> it
                .filter { furtherItem -> articleItem.itemId != furtherItem.itemId }
                .take(5)
                .map { furtherItem ->
                    furtherItem.copy(isPremium = furtherItem.isPremium && hasUserPremium == false)
                }
        }
    }

    /**
     * When automatic time is off, the id is not stored and an error event is sent. Otherwise the
     * id is saved before authentication is requested.
     */
    private fun requestAuthentication(widgetId: String) {
        if (!autoTimeSettings.isAutoTimeEnabled()) {
            navigationEvents.setValue(NavigationEvent.OnAutoTimeError)
        } else {
            saveWidgetId(widgetId)
            navigationEvents.setValue(NavigationEvent.OnAuthenticationRequested)
        }
    }

    /**
     * Collapses when the change comes from further watching or the section is already expanded;
     * otherwise it expands. Example: collapsed plus a button click gives false, so the section
     * expands and shows the collapse label.
     */
    private fun updateFurtherWatchingState(isFromFurtherWatching: Boolean) {
        isFurtherWatching = isFromFurtherWatching || isExpanded.get()

        if (isFurtherWatching) {
            buttonTextResId.set(VideoResourceIds.string.button_expand)
            isExpanded.set(false)
        } else {
            buttonTextResId.set(VideoResourceIds.string.button_collapse)
            isExpanded.set(true)
        }
    }

    /**
     * The fixture data is null whenever the details, their extra data or the game details are
     * missing. `eventType` is "fixture" only when fixture data exists.
     */
    private fun applyDetails(videoDetails: ArticleDetails?) {
        val detailsExtra = videoDetails?.detailsExtra
        val gameDetails = detailsExtra?.gameDetails
        val fixtureData = when {
            videoDetails == null -> null
            detailsExtra == null -> null
            gameDetails == null -> null
            else -> gameDetails.fixtureItem
        }

        contentLoaded = true

        contentTitle = videoDetails?.title.orEmpty()
        contentId = videoDetails?.id.orEmpty()
        fixtureId = fixtureData?.id.orEmpty()
        eventType = fixtureData?.let { "fixture" }.orEmpty()
        teamType = fixtureData?.teamType.orEmpty()

        trackPageView()
    }

    /**
     * One-off navigation requests sent through `navigationEvents` for the screen to handle.
     */
    sealed interface NavigationEvent {
        data object OnAutoTimeError : NavigationEvent

        data object OnAuthenticationRequested : NavigationEvent

        data class OnOpenCitizensWidget(val widgetId: String) : NavigationEvent
    }

    private companion object {
        /**
         * Saved-state key for the pending widget id.
         */
        private const val CITIZENS_WIDGET_ID = "cityzens_widget_id"
    }
}
