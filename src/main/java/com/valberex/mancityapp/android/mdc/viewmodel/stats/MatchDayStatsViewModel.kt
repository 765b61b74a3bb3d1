/*
 * Drives a match-day stats list that has two segments: team stats on the left and player stats on
 * the right. A value in segmentSelection reaches segmentContentLiveData through switchMap. That
 * step records analytics and then routes the list to the team-stats stream or the player-stats
 * stream. The player stream merges the fetched players with the expand/collapse state of each stat
 * section. Fetches go through RxJava providers and post results to LiveData on the main thread.
 * bindFixtureItem must run first, because the fetches read fixtureItem and the first segment is
 * emitted there.
 */
package com.valberex.mancityapp.android.mdc.viewmodel.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.mdc.adapter.stats.player.PlayerStatsComparator
import com.valberex.mancityapp.android.mdc.helper.StatsHeaderHelper
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.list.SegmentType
import com.valberex.mancityapp.android.modelui.list.TitleHeaderListItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatListType
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatisticsItem
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatsViewModel
import com.valberex.mancityapp.android.modelui.mdc.ShowAllListItemViewModel
import com.valberex.mancityapp.android.repository.provider.mdc.stats.PlayerStatsProvider
import com.valberex.mancityapp.android.repository.provider.mdc.stats.TeamStatsProvider
import com.valberex.mancityapp.android.repository.util.combineWithFlag
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel
import com.cyralin.utils.toSlug
import com.cyralin.utils.liveevent.LiveEvent
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import org.koin.core.component.inject

class MatchDayStatsViewModel : AnalyticsViewModel(), IRecyclerViewViewModel {

    override fun isRefreshEnabled() = refreshEnabled
    private val isRefreshable = true

    private val teamStatsProvider: TeamStatsProvider by inject()
    private val playerStatsProvider: PlayerStatsProvider by inject()
    private val statsHeaderHelper: StatsHeaderHelper by inject()

    /**
     * Kept so a new fetch or onScreenStarted can dispose the previous subscription, and a stale
     * result cannot overwrite newer data.
     */
    private var teamStatsDisposable: Disposable? = null
    private var playerStatsDisposable: Disposable? = null

    /**
     * Set only through bindFixtureItem; while it is null, both fetches log a warning and start
     * nothing.
     */
    var fixtureItem: FixtureItemViewModel? = null
        private set

    //Analytics
    private var analyticsPrefix: String = ""

    //Segment data
    private val segmentSelection = MutableLiveData<SegmentType>()
    /**
     * Starts as LEFT_SEGMENT, so the LEFT value emitted in bindFixtureItem does not count as a
     * segment change in updateSelectedSegment.
     */
    private var selectedSegment: SegmentType = SegmentType.LEFT_SEGMENT

    private val teamStatsList = MutableLiveData<List<ListItemViewModel>>()

    private val loadingInProgress = MutableLiveData(false)

    private val playerStatsList = MutableLiveData<List<PlayerStatisticsItem>>()

    /**
     * One collapsed entry per PlayerStatListType, in enum order; this order fixes the order of the
     * sections in the player list.
     */
    private val showAllItems = MutableLiveData(createShowAllItems())

    /**
     * Either source triggers a full rebuild from the latest value of both, so fetching new stats
     * and toggling a section go through the same path; until both hold data the result is an empty
     * list.
     */
    private val playerStatsMerged = MediatorLiveData<List<ListItemViewModel>>().apply {
        addSource(playerStatsList) {
            val items = applyShowAllItems(it, showAllItems.value)
            value = items
        }
        addSource(showAllItems) {
            val items = applyShowAllItems(playerStatsList.value, it)
            value = items
        }
    }

    private val playerStatsItems: LiveData<List<ListItemViewModel>> =
            playerStatsMerged.map { statsHeaderHelper.buildStatsItems(it) }

    private val rightSegmentFlag = MutableLiveData(false)
    private val isFutureGame = MutableLiveData(false)
    val futureGameLiveData: LiveData<Boolean> = isFutureGame

    /**
     * Comparing with != false treats a null flag as loading; with both flags false, as
     * initialised, the result is false.
     */
    private val isLoadingLiveData = MediatorLiveData<Boolean>().apply {
        addSource(rightSegmentFlag) {
            value = it || loadingInProgress.value != false
        }
        addSource(loadingInProgress) {
            value = rightSegmentFlag.value != false || it
        }
    }

    //Refresh and error
    private val refreshLiveData = MutableLiveData(false)
    private val errorFlag = MutableLiveData(false)
    /**
     * Same object as errorFlag, so every write to errorFlag reaches getErrorState observers.
     */
    private val errorLiveData = errorFlag
    private val fetchCompleted = MutableLiveData(false)
    private val screenPausedFlag = MutableLiveData(false)

    private val combinedLoadingLiveData: LiveData<Boolean> =
            screenPausedFlag.combineWithFlag(fetchCompleted)

    private var refreshEnabled = false

    /**
     * Each emission first updates the selection and analytics, then swaps the list source;
     * selecting LEFT builds a new mapped LiveData from teamStatsList each time.
     */
    private val segmentContentLiveData: LiveData<List<ListItemViewModel>> =
            segmentSelection.switchMap {
                //track user click on new segment triggered by either switch or screen change
                updateSelectedSegment(it)
                updateAnalyticsScreen(it)
                if (it == SegmentType.LEFT_SEGMENT) getTeamStatsLiveData() else playerStatsItems
            }

    private val itemClickEvent = LiveEvent<PlayerStatisticsItem>()

    /**
     * analyticsPrefix captures screenTitle before the slug is appended, so later screen names are
     * built from the unslugged title. The switch header receives segmentSelection, and the final
     * LEFT emission is what first fills getItems.
     */
    fun bindFixtureItem(item: FixtureItemViewModel, switchHeaderNames: Pair<String, String>) {
        analyticsPrefix = screenTitle
        screenTitle += switchHeaderNames.first.toSlug()
        fixtureItem = item
        isFutureGame.value = item.isFutureGame()
        statsHeaderHelper.setSwitchHeader(
                switchHeaderNames.first,
                switchHeaderNames.second,
                segmentSelection
        )
        segmentSelection.value = SegmentType.LEFT_SEGMENT
    }

    //FETCHING SECTION

    private fun onPlayerStatsResults(statsList: List<PlayerStatisticsItem>) {
        playerStatsList.value = statsList
    }

    private fun onPlayerStatsError(t: Throwable?) {
        errorFlag.value = true
        McLog.instance.logError("Error occurred during fetching player stats data: ${t?.message}")
    }

    private fun onTeamStatsResults(statsList: List<Any>) {
        McLog.instance.logDebug("Fetched team stats")
        // Elements that are not ListItemViewModel are dropped silently; a successful team fetch
        // also clears the error flag.
        teamStatsList.value = statsList.filterIsInstance<ListItemViewModel>()
        errorFlag.value = false
    }

    private fun onTeamStatsError(t: Throwable?) {
        errorFlag.value = true
        McLog.instance.logError("Error occurred during fetching team stats data: ${t?.message}")
    }

    private fun fetchPlayerStats() {
        // An offline device or a future fixture reports an error instead of fetching; the future
        // flag comes from bindFixtureItem.
        if (isOffline() || futureGameLiveData.value == true) {
            errorFlag.value = true
        }
        else fixtureItem?.let {
            McLog.instance.logDebug("Fetching player stats...")
            playerStatsDisposable?.dispose()
            // A null matchDayCentreUrl is passed as an empty string; observeOn lets the callbacks
            // write LiveData values directly.
            playerStatsDisposable = playerStatsProvider.fetchPlayerStats(it.matchDayCentreUrl.orEmpty(), it.isHomeGame)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPlayerStatsResults, this::onPlayerStatsError)
        } ?: McLog.instance.logWarning("Tried to fetch team stats with null fixtureItem! Did you forget to set it?")
    }

    private fun fetchTeamStats() {
        if (isOffline() || (futureGameLiveData.value == true))
            errorFlag.value = true
        else fixtureItem?.let {
            McLog.instance.logDebug("Fetching team stats...")
            teamStatsDisposable?.dispose()
            teamStatsDisposable =
                    teamStatsProvider.fetchTeamStats(it.matchDayCentreUrl.orEmpty(), it.isHomeGame, it.isFutureGame())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onTeamStatsResults, this::onTeamStatsError)
        } ?: McLog.instance.logWarning("Tried to fetch team stats with null fixtureItem! Did you forget to set it?")
    }

    //ANALYTICS SECTION
    private fun trackSegmentSelection(selectedSegment: SegmentType) {
        // The button label is the segment name, and the event name is that name prefixed with
        // analyticsPrefix.
        trackButton(getSegmentName(selectedSegment), "$analyticsPrefix${getSegmentName(selectedSegment)}")
        updateAnalyticsScreen(selectedSegment)
    }

    private fun trackPlayerDetails(playerName: String) {
        trackButton(playerName, "${analyticsPrefix}player_stats_details")
    }

    private fun updateAnalyticsScreen(segment: SegmentType) {
        // With analyticsPrefix "mdc_" this yields "mdc_team_stats" or "mdc_player_stats".
        val screenName = "$analyticsPrefix${
            if (segment == SegmentType.LEFT_SEGMENT) {
                "team_stats"
            } else {
                "player_stats"
            }
        }"

        // Because of this check, the second call made on the same switch (once from
        // trackSegmentSelection, once from the switchMap) sends no second page view.
        if (screenName != screenTitle) {
            screenTitle = screenName
            trackPageView()
        }
    }

    override fun onScreenPaused() {
        super.onScreenPaused()
        screenSection = "MATCH_DAY".lowercase(Locale.ROOT)
        fetchPlayerStats()
        fetchTeamStats()

        // Set as soon as the asynchronous fetches are started, before either result arrives.
        fetchCompleted.value = true
    }

    override fun onScreenStarted() {
        super.onScreenStarted()
        // Disposing drops any results still pending, so their callbacks never run.
        teamStatsDisposable?.dispose()
        playerStatsDisposable?.dispose()
    }

    override fun getEmptyState(): LiveData<Boolean> {
        return combinedLoadingLiveData
    }

    override fun getItems(): LiveData<List<ListItemViewModel>> {
        return segmentContentLiveData
    }

    override fun isLoading(): LiveData<Boolean> {
        return isLoadingLiveData
    }

    override fun getErrorState(): LiveData<Boolean> {
        return errorLiveData
    }

    override fun getRefreshingState(): LiveData<Boolean> {
        return refreshLiveData
    }

    override fun onItemClick(listItem: ListItemViewModel) {
        McLog.instance.logDebug("onListItemClicked ${listItem.javaClass.canonicalName}")
        if (listItem is PlayerStatsViewModel) {
            trackPlayerDetails(listItem.playerName)
            // Matches on squad number and takes the first hit; if the player is missing, a warning
            // is logged and no event fires.
            playerStatsList.value?.find { it.squadNumber == listItem.squadNumber }?.let {
                itemClickEvent.value = it
            } ?: McLog.instance.logWarning("Did not find player with number ${listItem.squadNumber} in player stats list!")
        } else if (listItem is ShowAllListItemViewModel) {
            // Falls back to a fresh collapsed list when the value is null; indexOf relies on value
            // equality of the clicked item.
            val items = (showAllItems.value ?: createShowAllItems()).toMutableList()
            val itemIndex = items.indexOf(listItem)
            if (itemIndex >= 0) {
                items.removeAt(itemIndex)
                // Replacing the item at the same index keeps the section order while flipping its
                // expanded state.
                items.add(itemIndex, listItem.copy(shouldBeExpanded = !listItem.shouldBeExpanded))
            }
            // Always reassigned, even when the item was not found, so the mediator rebuilds the
            // player list.
            showAllItems.value = items
        }
    }

    override fun onRefresh() {
        fetchPlayerStats()
        fetchTeamStats()
    }

    private fun updateSelectedSegment(selectedSegment: SegmentType) {
        // Only a real change is tracked as a segment button press.
        if (selectedSegment != this.selectedSegment) {
            this.selectedSegment = selectedSegment
            trackSegmentSelection(selectedSegment)
        }
    }

    private fun getSegmentName(selectedSegment: SegmentType) = if (selectedSegment == SegmentType.LEFT_SEGMENT) {
        // An empty name is used when no switch header has been set.
        statsHeaderHelper.getSwitchHeader()?.leftSegmentName.orEmpty()
    } else {
        statsHeaderHelper.getSwitchHeader()?.rightSegmentName.orEmpty()
    }

    private fun getTeamStatsLiveData(): LiveData<List<ListItemViewModel>> = teamStatsList.map {
        statsHeaderHelper.buildStatsDetailItems(it)
    }

    /**
     * The id packs the list type into the last digit, for example optaId 123 with ordinal 2 gives
     * 1232. It stays distinct per player and section because the exhaustive when below shows five
     * entries, with ordinals 0 to 4.
     */
    private fun PlayerStatisticsItem.toPlayerStatsViewModel(playerStatListType: PlayerStatListType): PlayerStatsViewModel =
            PlayerStatsViewModel(
                    optaId * 10 + playerStatListType.ordinal,
                    this.squadNumber,
                    this.thumbnailUrl.orEmpty(),
                    this.name,
                    getValueForListType(playerStatListType),
                    playerStatListType.isPercentageUnit
            )

    /**
     * Each section emits a title header, then the sorted players, then its show-all toggle. With
     * five collapsed sections and 20 players the result is 5 × (1 + 3 + 1) = 25 items.
     */
    private fun applyShowAllItems(
            playerStaticItems: List<PlayerStatisticsItem>?,
            showAllItemsViewModels: List<ShowAllListItemViewModel>?
    ): List<ListItemViewModel> {
        // Returns an empty list if either input is null or empty, so no headers or toggles appear
        // before stats arrive.
        if (playerStaticItems.isNullOrEmpty() || showAllItemsViewModels.isNullOrEmpty()) {
            return emptyList()
        }
        return mutableListOf<ListItemViewModel>().apply {
            showAllItemsViewModels.forEach { showAllItemViewModel ->
                val titleHeader = showAllItemViewModel.toTitleHeader()
                add(titleHeader)

                // Each section sorts its own copy of the players with a comparator chosen by that
                // section's list type.
                var sortedList = playerStaticItems.sortedWith(PlayerStatsComparator(showAllItemViewModel.playerStatListType))

                if (!showAllItemViewModel.shouldBeExpanded) {
                    // A collapsed section shows at most three players; with fewer players take
                    // returns all of them.
                    sortedList = sortedList.take(3)
                }
                val playerStatsItems = sortedList.map {
                    it.toPlayerStatsViewModel(showAllItemViewModel.playerStatListType)
                }
                addAll(playerStatsItems)

                add(showAllItemViewModel)
            }
        }
    }

    private fun createShowAllItems() = PlayerStatListType.entries.map {
        ShowAllListItemViewModel(it, false)
    }

    private fun ShowAllListItemViewModel.toTitleHeader(): TitleHeaderListItemViewModel {
        return TitleHeaderListItemViewModel(
                titleResId = when (playerStatListType) {
                    PlayerStatListType.PASS_ACCURACY -> R.string.matchdaycentre_playerstats_title_passaccuracy
                    PlayerStatListType.TOTAL_PASSES -> R.string.matchdaycentre_playerstats_title_passes
                    PlayerStatListType.TOUCHES -> R.string.matchdaycentre_playerstats_title_touches
                    PlayerStatListType.SHOTS -> R.string.matchdaycentre_playerstats_title_shots
                    PlayerStatListType.TACKLES_WON -> R.string.matchdaycentre_playerstats_title_tackleswon
                }
        )
    }

    /**
     * Always true, since isRefreshable is a constant true.
     */
    override val autoTrackEnabled: Boolean
        get() = isRefreshable


    /**
     * Exposes the player chosen in onItemClick to the view layer.
     */
    val itemClickLiveData: LiveEvent<PlayerStatisticsItem>
        get() = itemClickEvent
}
