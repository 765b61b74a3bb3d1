/*
 * Prepares one player's match statistics and the match's game overview for data binding.
 * setPlayerStats copies a PlayerStatisticsItem into observable fields, puts the name over two
 * lines and picks saves or total passes depending on goalkeeper status. fetchOverview loads a
 * GameOverview for a match day URL, moves to the main thread and passes it to setOverview.
 * setOverview swaps in team crests from the fixture given to setFixture. fetchDisposable is
 * replaced on each fetch and disposed in onCleared.
 */
package com.valberex.mancityapp.android.mdc.viewmodel.stats

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.modelui.common.getCrestsWithBackgroundForTwoTeams
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatisticsItem
import com.valberex.mancityapp.android.repository.provider.mdc.gameoverview.GameOverviewProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.utils.StringUtil
import com.cyralin.utils.nullIfEmpty
import com.cyralin.utils.observable.ObservableString
import com.cyralin.utils.parseIntOrZero
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Provides all the displayed data related to single entered player.
 */
class MatchDayPlayerStatsDetailsActivityViewModel(
    private val dataProvider: GameOverviewProvider
) : AnalyticsViewModel() {

    private var fetchDisposable: Disposable? = null
    /**
     * The fixture is read only when an overview arrives, so setFixture must run before that result
     * for its crests to be used.
     */
    private var fixture: FixtureItemViewModel? = null

    private var ingGoalkeeper = false
    val isGoalkeeper: Boolean
        get() = ingGoalkeeper

    val playerImageUrl = ObservableString("")
    val playerName = ObservableString("")
    val squadNumber = ObservableInt()
    val passAccuracyPercent = ObservableInt()
    val passAccuracy = ObservableString("")
    val totalPasses = ObservableString("")
    val shots = ObservableString("")
    val tacklesWon = ObservableString("")
    val goals = ObservableString("")
    val assists = ObservableString("")
    val savesOrPasses = ObservableString("")
    val labelResId = ObservableInt()
    val touches = ObservableString("")
    val secondaryLabelResId = ObservableInt()
    /**
     * Starts true and is recomputed on each setPlayerStats call.
     */
    val hasPassAccuracy = ObservableBoolean(true)

    /**
     * Starts with a default GameOverview so observers get a value before any fetch succeeds;
     * failed fetches leave it unchanged.
     */
    private val overviewData: MutableLiveData<GameOverview> =
        MutableLiveData(GameOverview())
    val overview: LiveData<GameOverview>
        get() = overviewData

    private fun formatPlayerName(playerName: String): String {
        // Splits on whitespace and moves the last part to a second line. Three words keep the
        // first two together, so "Ann Marie Lee" becomes "Ann Marie" over "Lee". Two words give
        // one per line, and any other count is returned unchanged.
        val words = StringUtil.WHITESPACE.split(playerName)
        return when (words.size) {
            3 -> words[0] + " " + words[1] + "\n" + words[2]
            2 -> words[0] + "\n" + words[1]
            else -> playerName
        }
    }

    /**
     * Fetch game overview data for specific match day url target.
     *
     * @param matchDayUrl target match day url to fetch game overview data.
     */
    fun fetchOverview(matchDayUrl: String) {
        // Offline calls return silently without touching any state.
        if (isOffline()) return

        McLog.logDebug("Fetching game overview data for $matchDayUrl...")
        // Dispose the previous request so an older overview cannot overwrite a newer one.
        fetchDisposable?.dispose()
        // Errors are only logged, and overview keeps its last value.
        fetchDisposable = dataProvider.fetchGameOverview(matchDayUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setOverview(it) }, { e ->
                McLog.logError("Error occurred during fetching " +
                    "game overview data: $e")
            })
    }

    override fun onCleared() {
        super.onCleared()
        fetchDisposable?.dispose()
    }

    /**
     * Set fixture data.
     */
    fun setFixture(fixture: FixtureItemViewModel?) {
        this.fixture = fixture
    }

    /**
     * Set player statistics to be displayed on stats/details screen.
     */
    fun setPlayerStats(playerStats: PlayerStatisticsItem) {
        // The analytics screen category comes from the player's optaId, with "player" as the
        // subcategory.
        screenCategory = playerStats.optaId.toString()
        screenSubCategory = "player"

        playerImageUrl.value = playerStats.imageUrl
        ingGoalkeeper = playerStats.isGoalkeeper
        playerName.value = formatPlayerName(playerStats.name)
        squadNumber.set(playerStats.squadNumber)
        // passAccuracyPercent is parsed from the same text shown in passAccuracy. hasPassAccuracy
        // below is true only if that text is a plain integer for toIntOrNull, e.g. "85" but not
        // "85%" or "".
        passAccuracyPercent.set(playerStats.passAccuracy.parseIntOrZero())
        passAccuracy.value = playerStats.passAccuracy
        totalPasses.value = playerStats.totalPasses
        shots.value = playerStats.shots
        tacklesWon.value = playerStats.tacklesWon
        goals.value = playerStats.goals
        assists.value = playerStats.assists

        // Handle passAccuracy whether has pass accuracy or not
        hasPassAccuracy.set(playerStats.passAccuracy.toIntOrNull() != null)

        // isGoalkeeper reads ingGoalkeeper, assigned above, and totalPasses is already filled, so
        // this branch must stay after both. Goalkeepers show saves in the primary slot; all other
        // players show total passes.
        if (!isGoalkeeper) {
            labelResId.set(R.string.total_passes)
            savesOrPasses.value = totalPasses.value
        } else {
            labelResId.set(R.string.saves)
            savesOrPasses.value = playerStats.saves
        }

        // The secondary slot shows touches for every player, whatever the position.
        secondaryLabelResId.set(R.string.touches)
        touches.value = playerStats.touches
    }

    /**
     * Set game overview info from provider to be displayed on game overview screen.
     */
    fun setOverview(gameOverview: GameOverview) {
        // With a fixture set, crests from getCrestsWithBackgroundForTwoTeams replace the
        // provider's URLs. An empty crest falls back to the provider's value through nullIfEmpty.
        // With no fixture, the overview is used as received.
        val tempGameOverview = (
            this.fixture?.let { fixture ->
                val (homeTeamCrest, awayTeamCrest) =
                    getCrestsWithBackgroundForTwoTeams(fixture.homeTeam, fixture.awayTeam)

                // copy keeps every other overview field as the provider delivered it.
                gameOverview.copy(
                    homeTeamCrestUrl = homeTeamCrest.nullIfEmpty() ?: gameOverview.homeTeamCrestUrl,
                    awayTeamCrestUrl = awayTeamCrest.nullIfEmpty() ?: gameOverview.awayTeamCrestUrl
                )
            } ?: gameOverview
        )

        overviewData.value = tempGameOverview
    }
}
