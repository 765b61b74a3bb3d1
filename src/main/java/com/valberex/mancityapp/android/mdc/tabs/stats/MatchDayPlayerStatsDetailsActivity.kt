/*
 * Shows one player's match statistics, fed by two Parcelable intent extras and kept current by
 * live game-overview broadcasts. onCreate inflates the binding, then readIntentExtras passes the
 * player stats and fixture to the view model, which also fetches the overview from the fixture's
 * URL. While the activity is resumed, the registered receiver forwards each broadcast overview to
 * the view model. Registration in onResume and unregistration in onPause must stay paired.
 */
package com.valberex.mancityapp.android.mdc.tabs.stats

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.databinding.ActivityMatchDayPlayerStatsDetailsBinding
import com.valberex.mancityapp.android.mdc.receiver.GameOverviewAblyReceiver
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatisticsItem
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.bindSystemBarsInsets

import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenName(contentType = ScreenContentType.MATCH_DAY, pageTitle = "")
class MatchDayPlayerStatsDetailsActivity : AnalyticsActivity() {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMatchDayPlayerStatsDetailsBinding
    override val viewModel: MatchDayPlayerStatsDetailsActivityViewModel by viewModel()

    /**
     * Only receives broadcasts between onResume and onPause, and hands each overview to
     * onOverviewUpdated.
     */
    private val gameOverviewReceiver =
        GameOverviewAblyReceiver { gameOverview ->
            onOverviewUpdated(gameOverview)
        }

    private fun onOverviewUpdated(gameOverview: GameOverview) {
        viewModel.setOverview(gameOverview)
        McLog.instance.logDebug(
            message = "GameOverview has been updated via Ably. " +
                "Match time: ${gameOverview.matchTime}",
        )
    }

    private fun setupListeners() {
        binding.headerImage.setOnClickListener { view -> onBackClicked(view) }
    }

    private fun onBackClicked(view: View) {
        onNavigationBackPressed()
    }

    private fun readIntentExtras() {
        // Setting the lifecycle owner lets the layout's bindings observe view model data and
        // refresh on changes.
        binding.apply {
            lifecycleOwner = this@MatchDayPlayerStatsDetailsActivity
            setViewModel(this@MatchDayPlayerStatsDetailsActivity.viewModel)
        }
        // The typed getParcelableExtra overload exists only from API 33 on
        val playerStatsItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_PLAYER_STATS_ITEM, PlayerStatisticsItem::class.java)
        } else {
            // The safe cast yields null for a missing or differently typed extra, and the null
            // check below then skips it.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_PLAYER_STATS_ITEM) as? PlayerStatisticsItem
        }
        if (playerStatsItem != null) {
            viewModel.setPlayerStats(playerStatsItem)
        }
        val fixtureItemViewModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_FIXTURE_ITEM, FixtureItemViewModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_FIXTURE_ITEM) as? FixtureItemViewModel
        }
        // Without a fixture extra, nothing is fetched, and neither the screen detail nor the title
        // is set.
        if (fixtureItemViewModel != null) {
            viewModel.setFixture(fixtureItemViewModel)
            // A null URL is passed on as an empty string.
            viewModel.fetchOverview(fixtureItemViewModel.matchDayCentreUrl.orEmpty())
            viewModel.setScreenDetail(fixtureItemViewModel.teamType)
            // For example, a pageTitle of "Fixture" gives "Fixture_player_stats_details".
            viewModel.setScreenTitle(fixtureItemViewModel.pageTitle + "_player_stats_details")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the inset bindings below supply the
        // padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityMatchDayPlayerStatsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after binding is assigned, because it sets up the binding before it reads the
        // extras.
        readIntentExtras()
        setupListeners()

        bindStatusBarInsetsHeight(binding.statusBarInsetsView)
        bindSystemBarsInsets(binding.contentBinding.scrollView)
    }

    override fun onPause() {
        super.onPause()
        McLog.instance.logDebug(message = "Unregister Ably game overview receiver - MDC Stats")
        unregisterReceiver(gameOverviewReceiver)
    }

    override fun onResume() {
        super.onResume()
        McLog.instance.logDebug(message = "Register Ably game overview receiver - MDC Stats")
        // RECEIVER_NOT_EXPORTED stops other apps from delivering to it. The action string must
        // match the one its sender uses.
        ContextCompat.registerReceiver(
            this,
            gameOverviewReceiver,
            IntentFilter("GameOverview"),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    companion object {
        private const val EXTRA_PLAYER_STATS_ITEM = "extra_player_stats_item"
        private const val EXTRA_FIXTURE_ITEM = "extra_fixture_item"
    }
}
