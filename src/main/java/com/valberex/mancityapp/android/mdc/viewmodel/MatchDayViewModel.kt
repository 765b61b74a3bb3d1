/*
 * Drives a match-day screen for one fixture. setFixtureItem publishes the fixture's status,
 * competition and penalty data, fetches a game overview over RxJava, may start a kick-off
 * countdown and may subscribe to a realtime channel. Each overview result is merged with the
 * fixture's team names and crests, picks the main image and decides which video id the player
 * should load. A separate premium-access path runs from sign-in through authorization to a
 * subscription and whitelist check, reporting through uiState, eventsFlow and playerEventsFlow.
 * refreshGameOverview only fetches after setFixtureItem, and onCleared releases the request,
 * timer, disposables and realtime subscription.
 */
package com.valberex.mancityapp.android.mdc.viewmodel

import android.os.CountDownTimer
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brightcove.player.model.Video
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.R as AppResourceIds
import com.valberex.mancityapp.android.modelui.common.getCrestsWithBackgroundForTwoTeams
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.fixture.PenaltiesInfo
import com.valberex.mancityapp.android.modelui.list.SegmentType
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventCompetitionInfo
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventTimeInfo
import com.valberex.mancityapp.android.modelui.mdc.GameStatus
import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.realtime.AblyManager
import com.valberex.mancityapp.android.repository.provider.cityzens.UserProfilesProvider
import com.valberex.mancityapp.android.repository.provider.mdc.gameoverview.GameOverviewProvider
import com.cyralin.system.settings.AutoTimeSettings
import com.cyralin.system.throwable.ConnectionErrorThrowable
import com.cyralin.system.throwable.TimeSetManuallyErrorThrowable
import com.cyralin.ui.resources.IResourceProvider
import com.cyralin.utils.DateUtil
import com.cyralin.utils.formatDurationMinutesSeconds
import com.cyralin.utils.isInPast
import com.cyralin.utils.nullIfEmpty
import com.cyralin.utils.orFalse
import com.cyralin.utils.orTrue
import com.cyralin.utils.toSlug
import com.cyralin.video.PremiumAccessCallbackAction
import com.cyralin.video.viewmodel.IBrightcoveCastViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import java.util.Calendar
import kotlin.Result

/**
 * Supplies the cast title, subtitle, cast state and current video to the IBrightcoveCastViewModel
 * base, and holds both the match-day screen state and the premium video flow.
 */
@Suppress("TooManyFunctions")
class MatchDayViewModel : IBrightcoveCastViewModel() {
    /**
     * Read from McPreferences on every access, so later preference changes show up without
     * rebuilding the view model.
     */
    val iapDialogMessage: String?
        get() = mcPreferences.iapDialogMessage

    val isPremiumFeatureEnabled: Boolean
        get() = mcPreferences.enableIapScreen

    private val userProfilesProvider by inject<UserProfilesProvider>()
    private val disposables = CompositeDisposable()
    /**
     * Declared as read-only LiveData but created as MutableLiveData, so setCastEnabled casts it
     * back to write to it; getCastState exposes it.
     */
    private val castLoadingState: LiveData<Boolean> = MutableLiveData(false)
    private val userPreferences by inject<McUserPreferences>()

    /**
     * Kept up to date by the player through setVideo, so shouldUpdateVideoPlayer and
     * shouldPlayPreviewVideo can skip asking for a video that is already loaded.
     */
    private var currentVideo: Video? = null

    // iap related values
    private var cityPlusVideoId: String = ""
    /**
     * cityPlusVideoId and videoId are overwritten by every onGameOverviewResult and drive the
     * UpdateVideoPlayer events.
     */
    private var videoId: String = ""

    /**
     * With no replay or buffer, emit suspends until every current collector receives the event,
     * and an event emitted with no collector is dropped; that is why each emit runs in its own
     * viewModelScope coroutine.
     */
    private val events = MutableSharedFlow<MdcEvent>()
    val eventsFlow: SharedFlow<MdcEvent> = events.asSharedFlow()

    // Combined loading state used by the UI
    private val premiumCheckLoading = MutableLiveData(false)
    private val authorizationInProgress = MutableLiveData(false)
    /**
     * Each source lambda reads the other flag's current value, so changing either flag recomputes
     * the OR: premiumCheckLoading true with authorizationInProgress false still gives true.
     */
    private val loadingState = MediatorLiveData<Boolean>().apply {
        addSource(premiumCheckLoading) { value = it == true || authorizationInProgress.value == true }
        addSource(authorizationInProgress) { value = premiumCheckLoading.value == true || it == true }
    }
    val isLoading: LiveData<Boolean>
        get() = loadingState

    /**
     * Seeded once from McUserPreferences; after that it changes only through uiStateFlow.update,
     * while the video decisions read userPreferences directly.
     */
    private val uiStateFlow = MutableStateFlow(
        UiState(
            isUserLoggedIn = userPreferences.userLoggedIn,
            userHasSubscription = userPreferences.userHasSubscription
        )
    )
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    private val playerEvents = MutableSharedFlow<PremiumAccessCallbackAction>()
    val playerEventsFlow: SharedFlow<PremiumAccessCallbackAction> = playerEvents.asSharedFlow()

    /**
     * Updates only the UI state, not the stored preference, then asks the player to load the
     * current cityPlusVideoId.
     */
    fun unlockPremiumContent() {
        uiStateFlow.update { it.copy(userHasSubscription = true) }
        viewModelScope.launch {
            events.emit(MdcEvent.UpdateVideoPlayer(cityPlusVideoId))
        }
    }

    /**
     * Counts as premium only on a success whose payload is exactly Boolean true; a failure, null
     * or any other type goes to the whitelist check, whose callbacks clear premiumCheckLoading
     * again.
     */
    fun updatePremiumStatus(result: Result<Any?>) {
        authorizationInProgress.postValue(false)
        premiumCheckLoading.postValue(true)

        val hasPremium = (result.getOrNull() as? Boolean) == true
        if (hasPremium) {
            unlockPremiumContent()
            viewModelScope.launch {
                playerEvents.emit(PremiumAccessCallbackAction.HAS_PREMIUM)
            }
            premiumCheckLoading.postValue(false)
        } else {
            fetchIsUserInWhitelistedCountriesAndProceed()
        }
    }

    /**
     * Its only caller passes OPEN_SUBSCRIPTION_PAGE or BLACKLISTED_COUNTRY, so here hasPremium is
     * false and the action is forwarded to the player; the user is marked logged in either way.
     */
    private fun onPremiumSubscriptionStatusReceived(action: PremiumAccessCallbackAction) {
        val hasPremium = action == PremiumAccessCallbackAction.HAS_PREMIUM
        McLog.logDebug("User premium status received; hasPremium = $hasPremium")
        premiumCheckLoading.postValue(false)
        uiStateFlow.update { it.copy(isUserLoggedIn = true, userHasSubscription = hasPremium) }
        if (!hasPremium) {
            viewModelScope.launch { playerEvents.emit(action) }
        }
    }

    /**
     * No observeOn is applied, so the callbacks run on whatever thread the provider emits on,
     * which is why the loading flag is changed with postValue. The subscription goes into
     * disposables so onCleared stops it.
     */
    private fun fetchIsUserInWhitelistedCountriesAndProceed() {
        premiumCheckLoading.postValue(true)
        userProfilesProvider
            .checkWhitelistedCountry()
            .subscribe(
                {
                    handleWhitelistResult(it)
                },
                ::onGetPremiumSubscriptionStatusError
            ).let(disposables::add)
    }

    /**
     * On failure, subscription is cleared and the player is told to resume; no
     * PremiumAccessCallbackAction is emitted on this path.
     */
    private fun onGetPremiumSubscriptionStatusError(t: Throwable) {
        McLog.logError("Cannot fetch subscription status: $t")
        uiStateFlow.update { it.copy(userHasSubscription = false) }
        premiumCheckLoading.postValue(false)
        viewModelScope.launch { events.emit(MdcEvent.ResumePlayer) }
    }

    /**
     * A whitelisted country leads to OPEN_SUBSCRIPTION_PAGE, any other country to
     * BLACKLISTED_COUNTRY.
     */
    private fun handleWhitelistResult(isUserCountyWhitelisted: Boolean) {
        onPremiumSubscriptionStatusReceived(
            if (isUserCountyWhitelisted) {
                PremiumAccessCallbackAction.OPEN_SUBSCRIPTION_PAGE
            } else {
                PremiumAccessCallbackAction.BLACKLISTED_COUNTRY
            }
        )
    }

    // [START MATCH_DAY_CENTRE]
    var pageTitle: String = ""
        /**
         * Only setFixtureItem assigns it, from the fixture's pageTitle.
         */
        private set

    private var castTitleText: String? = null
    var videoStillUrl: String? = null
    private var castSubtitleText: String? = null

    override fun getCastTitle(): String? = castTitleText

    fun setCastTitle(title: String?) {
        castTitleText = title
    }

    override fun getCastSubtitle(): String? = castSubtitleText

    /**
     * LEFT_SEGMENT in selectedSegment gives the slug of "team_stats", any other value the slug of
     * "player_stats".
     */
    val statsKey: String get() = if (selectedSegment.value == SegmentType.LEFT_SEGMENT) "team_stats".toSlug() else "player_stats".toSlug()

    /**
     * Built from teamSideKey, e.g. an away game on LEFT_SEGMENT slugs "line_ups_opponent"; with no
     * fixture and RIGHT_SEGMENT the input is just "line_ups_".
     */
    val lineUpsKey: String get() = "line_ups_$teamSideKey".toSlug()

    /**
     * Checked in onGameOverviewResult: once it is true, an overview's mdcImageUrl no longer
     * replaces the main image.
     */
    val mainImageLoaded: ObservableBoolean = ObservableBoolean()

    /**
     * Starts UNDEFINED; setFixtureItem posts the fixture's status and the kick-off countdown later
     * posts GAME_IN_PROGRESS.
     */
    private val gameStatusLiveData = MutableLiveData(GameStatus.UNDEFINED)
    val gameStatus: LiveData<GameStatus>
        get() = gameStatusLiveData
    private val penaltiesInfoLiveData = MutableLiveData<PenaltiesInfo>()

    /**
     * A null PenaltiesInfo maps to an empty string; otherwise the penalties_result string is
     * formatted with winningTeam and score.
     */
    val penaltiesText: LiveData<String> = penaltiesInfoLiveData.map { penaltiesInfo ->
        penaltiesInfo?.run { resourceProvider.getString(AppResourceIds.string.penalties_result, winningTeam, score) }.orEmpty()
    }
    private val selectedSegment = MutableLiveData(SegmentType.LEFT_SEGMENT)
    /**
     * False when there is no fixture or isHomeGame is null.
     */
    private val getIsHomeGame: Boolean get() = fixtureItem?.isHomeGame.orFalse()

    /**
     * Starts empty and is written only by onGameOverviewResult.
     */
    private val mainImageUrlFlow = MutableStateFlow("")
    val mainImageUrlState: StateFlow<String> = mainImageUrlFlow.asStateFlow()

    /**
     * Home games start on LEFT_SEGMENT and all others on RIGHT_SEGMENT; setFixtureItem applies the
     * same rule for the first fixture.
     */
    private val segmentLiveData = MutableLiveData(if (getIsHomeGame) SegmentType.LEFT_SEGMENT else SegmentType.RIGHT_SEGMENT)
    private val gameOverviewLiveData = MutableLiveData(GameOverview())
    val gameOverviewData: LiveData<GameOverview> = gameOverviewLiveData
    private val competitionInfoLiveData = MutableLiveData<MatchEventCompetitionInfo>()
    val competitionInfo: LiveData<MatchEventCompetitionInfo>
        get() = competitionInfoLiveData
    /**
     * Hidden only for PRE_KICK_OFF_TIME and FUTURE_GAME, so the initial UNDEFINED status already
     * shows the player.
     */
    val showVideoPlayer: LiveData<Boolean> = gameStatusLiveData.map {
        it != GameStatus.PRE_KICK_OFF_TIME && it != GameStatus.FUTURE_GAME
    }

    /**
     * Set to true after the first overview success or failure; nothing here sets it back to false.
     */
    private val overviewLoadedLiveData = MutableLiveData(false)

    /** Signal that the overview data fetch has finished (success or failure). */
    val overviewLoaded: LiveData<Boolean>
        get() = overviewLoadedLiveData

    /**
     * Either source rebuilds the whole value, and fixtureItem is read at that moment. Example:
     * GAME_IN_PROGRESS with matchTime "45'" gives text "45'", the live colour and the live icon.
     */
    val detailsReady: LiveData<MatchEventTimeInfo> = MediatorLiveData<MatchEventTimeInfo>().apply {
        // Whenever either source changes, recompute and emit the value
        addSource(gameStatus) { status ->
            value = buildMatchEventTimeInfo(status = status, gameOverview = gameOverviewData.value)
        }
        addSource(gameOverviewData) { overview ->
            value = buildMatchEventTimeInfo(status = gameStatus.value, gameOverview = overview)
        }
    }

    private val ablyManager by inject<AblyManager>()
    private val autoTimeSettings by inject<AutoTimeSettings>()
    private val gameOverviewProvider by inject<GameOverviewProvider>()
    private val mcPreferences by inject<McPreferences>()
    private val resourceProvider by inject<IResourceProvider>()
    private val devToolsPreferences by inject<McDevToolsPreferences>()
    /**
     * Assigned only through setFixtureItem; the segment, overview merge and status text read it.
     */
    var fixtureItem: FixtureItemViewModel? = null
        private set
    /**
     * Holds only the latest overview request; it is disposed before each new fetch, so an older
     * response cannot overwrite a newer one.
     */
    private var overviewDisposable: Disposable? = null
    /**
     * Created only for fixtures before kick-off and cancelled in onCleared.
     */
    private var kickOffTimer: CountDownTimer? = null

    /**
     * Maps the selected segment to a side, e.g. a home game with LEFT_SEGMENT gives "cyralin" and
     * an away game with LEFT_SEGMENT gives "opponent". With no fixture, LEFT_SEGMENT gives
     * "opponent" and RIGHT_SEGMENT gives "".
     */
    private val teamSideKey
        get() =
            when {
                (segmentLiveData.value == SegmentType.LEFT_SEGMENT && !fixtureItem?.isHomeGame.orFalse()) ||
                    (segmentLiveData.value == SegmentType.RIGHT_SEGMENT && fixtureItem?.isHomeGame.orFalse()) ->
                    "opponent"
                (segmentLiveData.value == SegmentType.LEFT_SEGMENT && fixtureItem?.isHomeGame.orTrue()) ||
                    (segmentLiveData.value == SegmentType.RIGHT_SEGMENT && !fixtureItem?.isHomeGame.orTrue()) ->
                    "cyralin"
                else -> ""
            }

    /**
     * Marks the cast state false as soon as the view model is built.
     */
    init {
        setCastEnabled(false)
    }

    private fun setCastEnabled(enabled: Boolean) {
        (castLoadingState as MutableLiveData).value = enabled
    }

    /**
     * Uses setValue, so it must be called on the main thread; the new segment drives teamSideKey
     * and so lineUpsKey.
     */
    fun setSelectedSegment(selectedItem: SegmentType) {
        segmentLiveData.value = selectedItem
    }
    // [END MATCH_DAY_CENTRE]

    fun onGameOverviewResult(newGameOverview: GameOverview) {
        // With a fixture, its non-empty team names and crests win and empty ones fall back to the
        // overview's: an empty fixture home name keeps newGameOverview.homeTeamName. Without a
        // fixture the overview is posted unchanged.
        fixtureItem?.run {
            val (homeCrest, awayCrest) = getCrestsWithBackgroundForTwoTeams(homeTeam, awayTeam)
            // IAP related data
            cityPlusVideoId = newGameOverview.cityPlusVideoId
            videoId = newGameOverview.videoId
            uiStateFlow.update { it.copy(cityPlusButtonLabel = newGameOverview.cityPlusCtaButtonLabel) }
            gameOverviewLiveData.postValue(
                newGameOverview.copy(
                    homeTeamName = homeTeam.name.nullIfEmpty() ?: newGameOverview.homeTeamName,
                    homeTeamCrestUrl = homeCrest.nullIfEmpty() ?: newGameOverview.homeTeamCrestUrl,
                    awayTeamName = awayTeam.name.nullIfEmpty() ?: newGameOverview.awayTeamName,
                    awayTeamCrestUrl = awayCrest.nullIfEmpty() ?: newGameOverview.awayTeamCrestUrl
                )
            )
        } ?: run {
            gameOverviewLiveData.postValue(newGameOverview)
        }

        // A non-empty fixture mainImageUrl always wins; otherwise the overview's mdcImageUrl is
        // used only while the main image has not loaded, and in all other cases the image stays as
        // it is.
        if (fixtureItem?.mainImageUrl.isNullOrEmpty() && !mainImageLoaded.get()) {
            mainImageUrlFlow.value = newGameOverview.mdcImageUrl
        } else if (!fixtureItem?.mainImageUrl.isNullOrEmpty()) {
            mainImageUrlFlow.value = fixtureItem?.mainImageUrl.orEmpty()
        }

        // [START IAP_PLAYER_RELATED]
        if (newGameOverview.cityPlusVideoId.isNotEmpty()) {
            // Only turned on here; a later overview without a City+ id does not hide the section.
            uiStateFlow.update { it.copy(isCityPlusSectionVisible = true) }
        }

        // Decide playback based on subscription and availability of content
        when {
            // Subscribed and cityPlus video available -> switch to cityPlus video
            shouldUpdateVideoPlayer() -> viewModelScope.launch { events.emit(MdcEvent.UpdateVideoPlayer(cityPlusVideoId)) }
            // No cityPlus video or not subscribed, and the free video is not playing yet -> play the free video
            shouldPlayPreviewVideo() -> viewModelScope.launch { events.emit(MdcEvent.UpdateVideoPlayer(videoId)) }
            // Otherwise -> keep current player as is
        }
        // [END IAP_PLAYER_RELATED]

        // Signal that loading of the overview data finished (success or failure)
        overviewLoadedLiveData.postValue(true)
    }

    /**
     * Example: subscribed, cityPlusVideoId "A" and current video "B" gives true; with current
     * video "A" it is false, so the same video is not requested twice.
     */
    private fun shouldUpdateVideoPlayer() = userPreferences.userHasSubscription && cityPlusVideoId.isNotEmpty() && currentVideo?.id != cityPlusVideoId

    /**
     * Chosen only when the City+ branch did not fire: no City+ id or no subscription, and the free
     * videoId is not already loaded.
     */
    private fun shouldPlayPreviewVideo() = (cityPlusVideoId.isEmpty() || userPreferences.userHasSubscription.not()) && currentVideo?.id != videoId

    override fun getCastState(): LiveData<Boolean> = castLoadingState

    override fun getVideo(): Video? = currentVideo

    override fun setVideo(video: Video?) {
        currentVideo = video
    }

    /**
     * The "mdc_ably" key matches the one used to subscribe in setFixtureItem; the timer and
     * overview request are stopped so they cannot post after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        ablyManager.unsubscribe("mdc_ably")
        overviewDisposable?.dispose()
        kickOffTimer?.cancel()
    }

    /**
     * fixtureItem is set early because the overview callbacks, teamSideKey and the status text
     * read it.
     */
    fun setFixtureItem(item: FixtureItemViewModel) {
        // Only the first fixture sets the segment (home gives LEFT, false or null gives RIGHT), so
        // later calls keep the user's chosen segment.
        if (fixtureItem == null) {
            segmentLiveData.postValue(if (item.isHomeGame == true) SegmentType.LEFT_SEGMENT else SegmentType.RIGHT_SEGMENT)
        }
        fixtureItem = item
        pageTitle = item.pageTitle
        screenCategory = item.itemId.toString()
        screenSubCategory = "fixture"
        setScreenDetail(item.teamType)

        // Publish the fixture's game status
        gameStatusLiveData.postValue(item.gameStatus)

        // Fetch the initial game overview
        fetchGameOverview(item)

        updateCompetitionInfo(item)

        // Compared with true because the check returns a nullable Boolean; a null result is
        // treated as no penalties.
        if (item.hasGameEndedWithPenalties() == true) {
            item.penaltiesInfo?.let { penaltiesInfoLiveData.postValue(it) }
        }

        // if it's before kick-off set a timer
        if (item.gameStatus.isPreKickOffOrFutureTime()) {
            // Started only before kick-off; when it finishes it posts GAME_IN_PROGRESS.
            countDownToKickOff(item)
        }

        // Subscribe to Ably only if the match is in PreKickOff or GameInProgress states
        if (item.gameStatus.isPreKickOffTime() || item.gameStatus.isGameInProgress()) {
            McLog.logDebug(
                "MDC - Game status is PreKickOff or InProgress, subscribing " +
                    "to Ably fixtureId: ${item.itemId}, livelyCommentaryId: ${item.livelyCommentaryId}"
            )
            // Subscribed under the same "mdc_ably" key that onCleared unsubscribes.
            ablyManager.subscribe("mdc_ably", item.itemId.toString(), item.livelyCommentaryId)
        } else {
            McLog.logDebug("Game status not in PreKickOff or InProgress, not subscribing to Ably")
        }
    }

    /**
     * Without a fixture it only logs a warning; no request is made and overviewLoaded does not
     * change.
     */
    fun refreshGameOverview() {
        McLog.logDebug("Refreshing game overview...")
        val item = fixtureItem
        if (item != null) {
            fetchGameOverview(item)
        } else {
            McLog.logWarning("FixtureItem is not initialized - cannot invoke game overview update")
        }
    }

    /**
     * A null matchDayCentreUrl is passed as an empty string. Results come back on the main thread,
     * and errors are turned into a fallback overview built from this fixture.
     */
    private fun fetchGameOverview(fixtureItem: FixtureItemViewModel) {
        McLog.logDebug("Fetching game overview data for ${fixtureItem.id} fixture id...")
        overviewDisposable?.dispose()
        overviewDisposable = gameOverviewProvider
            .fetchGameOverview(fixtureItem.matchDayCentreUrl.orEmpty())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onGameOverviewResult(it) }) { onGameOverviewError(it?.message, fixtureItem) }
    }

    /**
     * Packs the formatted kick-off date, competition name and white crest URL into one value for
     * the header.
     */
    private fun updateCompetitionInfo(fixtureItem: FixtureItemViewModel) {
        val formattedDate = DateUtil.formatEventDate(fixtureItem.kickOff.rawMatchKickOffDate)
        val crestImage = fixtureItem.competition.crestIconWhiteUrl
        val competitionName = fixtureItem.competition.name
        competitionInfoLiveData.postValue(MatchEventCompetitionInfo(formattedDate, competitionName, crestImage))
    }

    /**
     * A kick-off already passed gives a zero or negative duration, and CountDownTimer then calls
     * onFinish at once. Example: kick-off in 90 s logs ticks about every 20 s and then posts
     * GAME_IN_PROGRESS.
     */
    private fun countDownToKickOff(fixtureItem: FixtureItemViewModel) {
        val currentTime = Calendar.getInstance().time.time
        val kickOffTime = fixtureItem.kickOff.matchKickOffDate?.time

        if (kickOffTime != null) {
            val timeToKickOff = kickOffTime - currentTime
            McLog.logDebug("Kick off time in: ${timeToKickOff.formatDurationMinutesSeconds()}")
            kickOffTimer = object : CountDownTimer(timeToKickOff, 20000) {
                override fun onTick(millisUntilFinished: Long) {
                    McLog.logDebug("Time to kick off: ${millisUntilFinished.formatDurationMinutesSeconds()}")
                }

                override fun onFinish() {
                    gameStatusLiveData.postValue(GameStatus.GAME_IN_PROGRESS)
                    McLog.logDebug("It's kick off time!")
                }
            }.start()
        } else {
            McLog.logWarning("Cannot start countdown to kick off: matchKickOffDate is null!")
        }
    }

    /**
     * The fallback overview gets the match_finished text when kick-off is in the past and an empty
     * string otherwise, and overviewLoaded is still set so the UI stops waiting.
     */
    private fun onGameOverviewError(message: String?, fixtureItem: FixtureItemViewModel) {
        McLog.logError("Error occurred during fetching game overview data: $message")
        val overview = GameOverview.fromFixtureItem(
            fixtureItem,
            if (fixtureItem.kickOff.matchKickOffDate.isInPast()) resourceProvider.getString(AppResourceIds.string.match_finished) else ""
        )
        gameOverviewLiveData.postValue(overview)

        // Signal that attempting to load the overview finished (even though it failed)
        overviewLoadedLiveData.postValue(true)
    }

    /**
     * With automatic time turned off it emits AutoTimeError and never sets the authorization flag;
     * otherwise the flag stays set until handleAuthResult, updatePremiumStatus, resetAuthorization
     * or onAuthorizationError clears it.
     */
    fun startSignInFlow() {
        if (!autoTimeSettings.isAutoTimeEnabled()) {
            viewModelScope.launch {
                events.emit(MdcEvent.AutoTimeError)
            }
            return
        }
        authorizationInProgress.postValue(true)
        viewModelScope.launch {
            events.emit(MdcEvent.SignIn(uiState.value.isUserLoggedIn))
        }
    }

    /**
     * ConnectionErrorThrowable and TimeSetManuallyErrorThrowable get their own actions; every
     * other throwable becomes AUTHORIZATION_ERROR. The player is asked to resume in all three
     * cases.
     */
    private fun onFinishAuthorizationError(throwable: Throwable) {
        McLog.logError("User authorization failed: ${throwable.message}")
        uiStateFlow.update { it.copy(userHasSubscription = false) }
        viewModelScope.launch { events.emit(MdcEvent.ResumePlayer) }
        // Emit a specific action for known errors
        when (throwable) {
            is ConnectionErrorThrowable -> viewModelScope.launch { playerEvents.emit(PremiumAccessCallbackAction.CONNECTION_ERROR) }
            is TimeSetManuallyErrorThrowable -> viewModelScope.launch { playerEvents.emit(PremiumAccessCallbackAction.TIME_SET_MANUALLY_ERROR) }
            else -> viewModelScope.launch { playerEvents.emit(PremiumAccessCallbackAction.AUTHORIZATION_ERROR) }
        }
    }

    /**
     * The text colour is live only while the game is in progress; the icon and text come from the
     * helpers below.
     */
    private fun buildMatchEventTimeInfo(status: GameStatus?, gameOverview: GameOverview?): MatchEventTimeInfo {
        val statusText = getMatchStatusText(status, gameOverview, fixtureItem)
        val textColor = if (status?.isGameInProgress().orFalse()) AppResourceIds.color.match_time_live else AppResourceIds.color.match_time
        val image = getStatusDrawableRes(status)

        return MatchEventTimeInfo(statusText, textColor, image)
    }

    /**
     * The in-progress check runs before the past-game check, and every other status, null
     * included, gets the upcoming icon.
     */
    @DrawableRes
    private fun getStatusDrawableRes(status: GameStatus?): Int =
        when {
            status?.isGameInProgress().orFalse() -> AppResourceIds.drawable.ic_match_live
            status?.isPastGame().orFalse() -> AppResourceIds.drawable.ic_match_finished
            else -> AppResourceIds.drawable.ic_match_upcoming
        }

    /**
     * Pre-kick-off text needs a fixture for its display kick-off time; without one the status
     * falls through to the later checks and can end as an empty string.
     */
    private fun getMatchStatusText(status: GameStatus?, gameOverview: GameOverview?, fixtureItem: FixtureItemViewModel?): String =
        when {
            status?.isPreKickOffOrFutureTime().orFalse() && fixtureItem != null ->
                resourceProvider.getString(AppResourceIds.string.kick_off_time, fixtureItem.kickOff.matchDisplayKickOffTime)
            status?.isGameInProgress().orFalse() -> gameOverview?.matchTime.orEmpty()
            status?.isPastGame().orFalse() -> resourceProvider.getString(AppResourceIds.string.match_finished)
            else -> ""
        }

    /**
     * Stores the result of authentication and updates the UI flow.
     */
    fun handleAuthResult(result: Result<Any?>) {
        // A successful result marks the user logged in, whatever the payload; only a Boolean
        // payload is passed on, anything else becomes null.
        authorizationInProgress.postValue(false)
        result
            .onSuccess { payload ->
                // Mark that login finished
                authorizationInProgress.postValue(false)
                uiStateFlow.update { it.copy(isUserLoggedIn = true) }
                val hasSubscription = payload as? Boolean
                // Let the VM decide which event follows
                processAuthorizationResult(hasSubscription)
            }
            .onFailure { throwable ->
                McLog.logError("An exception occurred during authentication: $throwable")
                onFinishAuthorizationError(throwable)
            }
    }

    /**
     * Only true unlocks content; false or null goes to the whitelist check, which ends on
     * OPEN_SUBSCRIPTION_PAGE, BLACKLISTED_COUNTRY or the error path.
     */
    private fun processAuthorizationResult(userHasSubscription: Boolean?) {
        if (userHasSubscription == true) {
            // If user has a subscription emit premium and unlock content
            viewModelScope.launch { playerEvents.emit(PremiumAccessCallbackAction.HAS_PREMIUM) }
            unlockPremiumContent()
        } else {
            fetchIsUserInWhitelistedCountriesAndProceed()
        }
    }

    /**
     * Clears both flags, so isLoading turns false.
     */
    fun resetAuthorization() {
        authorizationInProgress.postValue(false)
        premiumCheckLoading.postValue(false)
    }

    /**
     * Clears only the authorization flag; premiumCheckLoading keeps its value.
     */
    fun onAuthorizationError() {
        authorizationInProgress.postValue(false)
        viewModelScope.launch { events.emit(MdcEvent.AuthorizationError) }
    }
}
