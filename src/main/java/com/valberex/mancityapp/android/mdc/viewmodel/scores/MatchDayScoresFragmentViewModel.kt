/*
 * Holds the live-scores list state for a match day screen and exposes it through the recycler view
 * contract as LiveData. setFixture stores the match day centre URL and passes the crest and
 * display date to scoresHeaderHelper. fetchLiveScores then loads scores for that URL from the
 * provider, switches to the main thread and feeds onResult or onError. Results land in
 * liveScoresData, which scoreItems maps through the header helper for display. The loading, error
 * and empty flags are LiveData toggled along that path, and fetchDisposable is replaced on each
 * fetch and disposed in onCleared.
 */
package com.valberex.mancityapp.android.mdc.viewmodel.scores

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.helper.ScoresHeaderHelper
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.repository.provider.mdc.LiveScoresProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.core.component.inject
import java.util.Calendar

/**
 * ViewModel maintaining the state of live match scores.
 */
class MatchDayScoresFragmentViewModel : AnalyticsViewModel(), IRecyclerViewViewModel {
    private val liveScoresProvider: LiveScoresProvider by inject()
    private val scoresHeaderHelper: ScoresHeaderHelper by inject()
    /**
     * Holds only the latest fetch subscription, so an earlier request can be cancelled when a
     * newer one starts.
     */
    private var fetchDisposable: Disposable? = null
    private var dataLoaded = false

    override val autoTrackEnabled = true
    /**
     * dataLoaded becomes true on the first successful result and is never reset here, so
     * pull-to-refresh stays disabled until scores have loaded once.
     */
    override fun isRefreshEnabled(): Boolean = dataLoaded

    /**
     * Match day centre of last attached match.
     */
    private var matchDayCentreUrl: String = ""

    /**
     * Last kick off date.
     */
    private val kickOffCalendar = Calendar.getInstance()

    private val liveScoresData = MutableLiveData<List<ListItemViewModel>>()

    /**
     * Recomputed from liveScoresData whenever it changes while observed; mapScores turns a null
     * value into an empty list.
     */
    private val scoreItems: LiveData<List<ListItemViewModel>> = liveScoresData.map(::mapScores)
    override fun getItems(): LiveData<List<ListItemViewModel>> = scoreItems

    private val loadingData = MutableLiveData(false)
    override fun isLoading(): LiveData<Boolean> = loadingData

    private val refreshingData = MutableLiveData(false)
    override fun getRefreshingState(): LiveData<Boolean> = refreshingData

    private val errorData = MutableLiveData(false)
    override fun getErrorState(): LiveData<Boolean> = errorData

    private val retryData = MutableLiveData(false)
    /**
     * The empty state is backed by retryData, which onError sets and onResult clears.
     */
    override fun getEmptyState(): LiveData<Boolean> = retryData

    override fun onItemClick(listItem: ListItemViewModel) = Unit

    override fun onRefresh() {
        fetchLiveScores()
    }

    override fun onCleared() {
        super.onCleared()
        fetchDisposable?.dispose()
    }

    private fun mapScores(scores: List<ListItemViewModel>?): List<ListItemViewModel> = when {
        scores != null -> scoresHeaderHelper.buildScoresItems(scores)
        else -> listOf()
    }

    private fun showLoading(disposable: Disposable) {
        loadingData.value = true
    }

    private fun hideLoading() {
        loadingData.value = false
    }

    private fun onError(error: Throwable) {
        // Both flags go true, but liveScoresData is left as it was, so a failed refresh keeps
        // showing the last scores.
        errorData.value = true
        retryData.value = true
        McLog.logError("Error occurred during live scores fetching: " +
            "${error.localizedMessage}")
    }

    private fun onResult(liveScores: List<ListItemViewModel>) {
        liveScoresData.value = liveScores
        dataLoaded = true
        McLog.logDebug("Live scores have been fetched successfully")

        errorData.value = false
        retryData.value = false
    }

    /**
     * Asynchronously fetch live scores using [LiveScoresProvider].
     */
    fun fetchLiveScores() {
        // When offline, only the error flag is raised: no request is made, loading is not shown
        // and retryData is not changed.
        if (isOffline()) {
            errorData.value = true
            return
        }

        McLog.logDebug("Fetching live scores...")
        // Dispose any fetch still running so only the newest request updates the LiveData.
        fetchDisposable?.dispose()
        // Uses the URL stored by setFixture, so setFixture should be called first or the provider
        // receives the default value; doFinally clears the loading flag after success, error or
        // disposal.
        fetchDisposable = liveScoresProvider.loadLiveScores(matchDayCentreUrl)
            .doOnSubscribe(::showLoading)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(::hideLoading)
            .subscribe(::onResult, ::onError)
    }

    /**
     * Set fixture data.
     */
    fun setFixture(fixtureItem: FixtureItemViewModel) {
        // A missing URL is stored as the empty string, and a missing kick-off date leaves
        // kickOffCalendar at its previous time.
        this.matchDayCentreUrl = fixtureItem.matchDayCentreUrl ?: ""
        fixtureItem.kickOff.matchKickOffDate?.let { this.kickOffCalendar.time = it }

        // The header details go to the same helper that mapScores later calls when building the
        // list.
        this.scoresHeaderHelper.setHeaderInfo(
            competitionCrestUrl = fixtureItem.competition.crestWideColouredUrl,
            matchDisplayKickOffDate = fixtureItem.kickOff.matchDisplayKickOffDate
        )
    }
}
