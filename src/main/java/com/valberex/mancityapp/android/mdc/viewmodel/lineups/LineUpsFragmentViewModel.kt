/*
 * Backs a line-ups list that switches between home and away players. setFixtureItem must run
 * first: it stores the fetch URL, sets up the switch header and posts the starting segment. A
 * fetch sends its LineUps result into lineUps, which maps to two item lists. segmentSelection,
 * through switchMap, picks which list getItems exposes. A forever observer on segmentSelection
 * tracks analytics whenever the chosen side really changes, and separate LiveData flags carry the
 * loading, refreshing, error and empty states.
 */
package com.valberex.mancityapp.android.mdc.viewmodel.lineups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.helper.LineUpsHeaderHelper
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.list.SegmentType
import com.valberex.mancityapp.android.modelui.list.SegmentType.LEFT_SEGMENT
import com.valberex.mancityapp.android.modelui.list.SegmentType.RIGHT_SEGMENT
import com.valberex.mancityapp.android.modelui.mdc.LineUps
import com.valberex.mancityapp.android.repository.provider.mdc.lineups.LineUpsProvider
import com.valberex.mancityapp.android.repository.util.combineWithFlag
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel
import com.cyralin.utils.orFalse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.core.component.inject

class LineUpsFragmentViewModel : AnalyticsViewModel(), IRecyclerViewViewModel {
    private var matchDayCentreUrl: String? = null
    private var fetchDisposable: Disposable? = null
    private val lineUpsProvider: LineUpsProvider by inject()
    private val headerHelper: LineUpsHeaderHelper by inject()
    private val lineUps = MutableLiveData<LineUps>()
    /**
     * Each posted LineUps rebuilds both teams' items through headerHelper. Because this is a
     * LiveData map, it only recomputes while something observes it.
     */
    private val homeHeaderItems = lineUps.map(::mapHomeItems)
    private val awayHeaderItems = lineUps.map(::mapAwayItems)
    val segmentSelection = MutableLiveData<SegmentType>()
    /**
     * This holds the last segment already applied, so a repeat post of the same value skips
     * analytics. setFixtureItem assigns it directly, so its own starting post counts as a repeat
     * and is not tracked.
     */
    private var selectedSegment: SegmentType = LEFT_SEGMENT
    var screenPrefix: String = ""

    private val segmentObserver = Observer<SegmentType> { onSegmentChanged(it) }

    init {
        // observeForever does not depend on any lifecycle, so this observer stays attached until
        // removeObserver is called in onScreenStarted.
        segmentSelection.observeForever(segmentObserver)
    }

    private fun mapAwayItems(ups: LineUps) = headerHelper.buildLineUpsItems(ups.awayTeam)

    private fun mapHomeItems(ups: LineUps) = headerHelper.buildLineUpsItems(ups.homeTeam)

    override fun onScreenStarted() {
        super.onScreenStarted()
        segmentSelection.removeObserver(segmentObserver)
        fetchDisposable?.dispose()
    }

    private val loadingState = MutableLiveData<Boolean>(false)
    private val loading: LiveData<Boolean> = loadingState

    private val progressVisible = MutableLiveData<Boolean>(false)
    private val mutableError = MutableLiveData<Boolean>(false)
    private val error: LiveData<Boolean> = mutableError

    private val refreshRequested = MutableLiveData<Boolean>(false)
    private val hasNoPlayers = MutableLiveData<Boolean>(false)
    private val showEmptyState = hasNoPlayers.combineWithFlag(refreshRequested)

    /**
     * Each new selection swaps the source list, for example RIGHT_SEGMENT switches to
     * awayHeaderItems. The list stays empty until a segment has been posted and line-ups have
     * arrived.
     */
    private val segmentItems = segmentSelection.switchMap(::selectSegmentItems)

    private fun selectSegmentItems(type: SegmentType): LiveData<List<ListItemViewModel>> {
        return if (type == LEFT_SEGMENT) {
            homeHeaderItems
        } else {
            awayHeaderItems
        }
    }

    override fun getRefreshingState(): LiveData<Boolean> = progressVisible

    override fun getEmptyState(): LiveData<Boolean> = showEmptyState

    override fun getItems(): LiveData<List<ListItemViewModel>> = segmentItems

    override fun getErrorState(): LiveData<Boolean> = error

    override fun isLoading(): LiveData<Boolean> = loading

    override fun isRefreshEnabled(): Boolean = hasMore

    override val autoTrackEnabled: Boolean
        get() = stickyEnabled

    override fun onItemClick(listItem: ListItemViewModel) {
    }

    private val stickyEnabled: Boolean = true

    override fun onRefresh() {
        fetchLineUps()
    }

    override fun onScreenPaused() {
        super.onScreenPaused()
        refreshRequested.postValue(true)
        fetchLineUps()
    }

    private var hasMore: Boolean = false

    private fun fetchLineUps() {
        // When offline, only the error flag is raised. No request is made and the loading state is
        // left as it is.
        if (isOffline()) {
            mutableError.postValue(true)
        } else {
            matchDayCentreUrl?.let { matchDayCentreUrl ->
                McLog.instance.logDebug("Fetching line-up...")

                // The earlier request is disposed first, so its result can no longer post and
                // overwrite a newer one.
                fetchDisposable?.dispose()
                fetchDisposable = lineUpsProvider.fetchLineUps(matchDayCentreUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(::showLoadingOnSubscribe)
                        .doFinally { hideLoading() }
                        .subscribe(::onResult, ::onError)
            } ?: run {
                McLog.instance.logWarning("Tried to fetch line-ups with null fixtureItemId! Did you forget to set it?")
            }
        }
    }

    private fun showLoadingOnSubscribe(disposable: Disposable) {
        loadingState.postValue(true)
    }

    private fun hideLoading() {
        loadingState.postValue(false)
    }

    private fun getSegmentName(selectedSegment: SegmentType): String {
        val item = headerHelper.getSwitchHeader()

        // getSwitchHeader may return null. In that case the label becomes an empty string.
        return (if (selectedSegment == LEFT_SEGMENT) {
            item?.leftSegmentName
        } else {
            item?.rightSegmentName
        }).orEmpty()
    }

    // The key names the opponent's line-up only when the selected side's team is flagged as opponent
    private fun buildAnalyticsKey(selectedSegment: SegmentType): String {
        val opp = when (selectedSegment) {
            LEFT_SEGMENT -> lineUps.value?.homeTeam?.isOpponent
            RIGHT_SEGMENT -> lineUps.value?.awayTeam?.isOpponent
            else -> null
        }
        // Until line-ups arrive, or for a segment other than left or right, opp is null and the
        // key falls back to "cyralin".
        val opponentPart = if (opp.orFalse()) "opponent" else "cyralin"

        // Example: with screenPrefix "mdc" and a home team flagged as opponent, LEFT_SEGMENT gives
        // "mdc_line_ups_opponent".
        return "${screenPrefix}_line_ups_${opponentPart}"
    }

    /**
     * Only a real change of side reaches applySegment, which sends one button event and one page
     * view.
     */
    private fun onSegmentChanged(it: SegmentType) {
        if (it != selectedSegment) {
            selectedSegment = it
            applySegment(it)
        }
    }

    private fun applySegment(selectedSegment: SegmentType) {
        val analyticsKey = buildAnalyticsKey(selectedSegment)
        trackButton(
                label = getSegmentName(selectedSegment),
                destination = analyticsKey
        )
        // The screen title is set to the same key before trackPageView, so the page view is
        // reported under the chosen side.
        setScreenTitle(analyticsKey)
        trackPageView()
    }

    private fun onError(error: Throwable?) {
        // The error flag stays true until a later successful result clears it in onResult.
        mutableError.postValue(true)
        McLog.instance.logError("Error occurred during line-ups fetching: ${error?.message}")
    }

    private fun onResult(lineUpsInfo: LineUps) {
        McLog.instance.logDebug("Line-ups have been fetched successfully")
        lineUps.postValue(lineUpsInfo)
        // The list counts as empty only when both teams have no players. For example, 11 home
        // players and 0 away players gives false.
        hasNoPlayers.postValue(lineUpsInfo.homeTeam.players.isEmpty() && lineUpsInfo.awayTeam.players.isEmpty())
        mutableError.postValue(false)
    }

    fun setFixtureItem(fixtureItem: FixtureItemViewModel) {
        matchDayCentreUrl = fixtureItem.matchDayCentreUrl ?: ""
        headerHelper.setSwitchHeader(fixtureItem.homeTeam.name, fixtureItem.awayTeam.name, segmentSelection)
        // A home game starts on LEFT_SEGMENT, the home team's list. selectedSegment is set before
        // the asynchronous postValue, so when the observer later runs on the main thread it sees
        // no change and tracks nothing.
        selectedSegment = if (fixtureItem.isHomeGame) LEFT_SEGMENT else RIGHT_SEGMENT
        setScreenTitle(buildAnalyticsKey(selectedSegment))
        segmentSelection.postValue(selectedSegment)
    }
}
