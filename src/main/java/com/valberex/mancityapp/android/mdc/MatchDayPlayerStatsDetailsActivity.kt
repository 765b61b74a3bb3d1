/*
 * Shows one player's match-day stats, bound to a PlayerStatsViewModel that Koin provides through
 * data binding. onCreate inflates the layout, attaches the view model and gives it the player and
 * fixture from the launching intent, then wires the toolbar click to navigateBack. While the
 * screen is resumed, a broadcast receiver registered for the "GameOverview" action passes each
 * incoming game overview to the view model. It is unregistered in onPause, so updates stop while
 * the screen is not in the foreground.
 */
package com.valberex.mancityapp.android.mdc

import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.valberex.mancityapp.android.commonui.screen.base.BaseActivity
import com.valberex.mancityapp.android.commonui.screen.base.Screen
import com.valberex.mancityapp.android.commonui.screen.base.ScreenType
import com.valberex.mancityapp.android.log.AppLog
import com.valberex.mancityapp.android.mdc.R.string as MdcStrings
import com.valberex.mancityapp.android.mdc.databinding.ActivityMatchDayPlayerStatsDetailsBinding
import com.valberex.mancityapp.android.mdc.receiver.GameOverviewReceiver
import com.valberex.mancityapp.android.mdc.viewmodel.stats.PlayerStatsViewModel
import com.valberex.mancityapp.android.modelui.fixture.FixtureItem
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatsItem
import org.koin.androidx.viewmodel.ext.android.viewModel

@Screen(name = "player_stats_details", contentType = ScreenType.MATCH_DAY)
class MatchDayPlayerStatsDetailsActivity : BaseActivity() {

    companion object

    override val viewModel: PlayerStatsViewModel by viewModel()
    /**
     * The receiver is created along with the activity, but it only gets broadcasts between
     * onResume and onPause.
     */
    private val gameOverviewReceiver = GameOverviewReceiver { gameOverview ->
        viewModel.updateGameOverview(gameOverview)
        AppLog.debug("GameOverview has been updated via Ably. Match time: ${gameOverview.matchTime}")
    }
    private lateinit var binding: ActivityMatchDayPlayerStatsDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initContent must run before setupClickListeners, because binding is lateinit and is only
        // assigned in initContent.
        initContent()
        setupClickListeners()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(gameOverviewReceiver)
        AppLog.debug("Unregister Ably game overview receiver - MDC Stats")
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(gameOverviewReceiver, IntentFilter("GameOverview"))
        AppLog.debug("Register Ably game overview receiver - MDC Stats")
    }

    private fun setupClickListeners() {
        binding.mdcToolbar.setOnClickListener {
            navigateBack()
        }
    }

    private fun initContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_day_player_stats_details)
        // Setting the lifecycle owner lets LiveData-backed binding expressions refresh the layout
        // while the activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Player details are applied only when the extra exists and parses to a non-null item. The
        // view model receives the pass-accuracy label as resolved text, not as a resource id.
        intent.takeIf { it.extras != null && it.hasExtra("extra_player_stats_item") }?.getParcelableExtra<PlayerStatsItem>("extra_player_stats_item")?.let { playerStatsItem ->
            viewModel.setPlayerDetails(playerStatsItem, getString(MdcStrings.player_stats_details_pass_accuracy_text))
        }

        // If the fixture extra is missing, the match id and team id stay unset.
        intent.takeIf { it.extras != null && it.hasExtra("extra_fixture_item") }?.getParcelableExtra<FixtureItem>("extra_fixture_item")?.let { fixture ->
            viewModel.setMatchId(fixture.id)
            viewModel.setTeamId(fixture.teamType)
        }
    }
}
