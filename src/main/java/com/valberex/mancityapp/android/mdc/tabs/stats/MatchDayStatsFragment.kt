/*
 * Shows a match's statistics list in a fragment. On creation it binds analytics from the
 * activity-scoped match day view model, starts listening for item clicks, and passes the shared
 * fixture plus two localized titles to its own stats view model. Once the view binding exists, it
 * applies system bar insets and attaches a divider, adapter and empty-state text to the recycler
 * container. Clicking a player item opens a details activity with that item and the fixture, but
 * only while the host activity is resumed.
 */
package com.valberex.mancityapp.android.mdc.tabs.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.mdc.adapter.stats.team.MatchDayStatsAdapter
import com.valberex.mancityapp.android.mdc.databinding.FragmentMatchDayStatsBinding
import com.valberex.mancityapp.android.mdc.tabs.AnalyticsMatchDayDelegate
import com.valberex.mancityapp.android.mdc.tabs.AnalyticsMatchDayDelegateImpl
import com.valberex.mancityapp.android.mdc.tabs.OnScrollContentListener
import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayStatsViewModel
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatisticsItem
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.base.binding.CityDataBindingFragment
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.recyclerview.IRecyclerViewContainer
import com.cyralin.ui.recyclerview.IRecyclerViewContainer.Companion.setTextResId
import com.cyralin.ui.recyclerview.divider.ListItemDivider
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.Internals
import com.cyralin.ui.util.applySlideTransition
import com.cyralin.ui.util.isResumed

@ScreenName(contentType = ScreenContentType.MATCH_DAY, pageTitle = "")
class MatchDayStatsFragment : CityDataBindingFragment<FragmentMatchDayStatsBinding>(),
    IRecyclerViewContainer, OnScrollContentListener, AnalyticsMatchDayDelegate {

    private val analyticsDelegate = AnalyticsMatchDayDelegateImpl()

    /**
     * Activity scope lets this fragment read the fixture held by the activity's shared view model
     * rather than a fresh per-fragment instance.
     */
    private val matchDayViewModelDelegate: MatchDayViewModel by activityViewModels()
    private fun getMatchDayViewModel(): MatchDayViewModel = matchDayViewModelDelegate

    /**
     * Fragment scope gives this screen its own stats state, separate from other fragments in the
     * same activity.
     */
    private val statsViewModelDelegate: MatchDayStatsViewModel by viewModels()
    override val viewModel: MatchDayStatsViewModel
        get() = statsViewModelDelegate

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMatchDayStatsBinding =
        FragmentMatchDayStatsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, before any view exists, so this work happens once per fragment
        // instance and not again on each view recreation.
        bindAnalytics(viewModel, getMatchDayViewModel())

        // Observed with the fragment itself as lifecycle owner because no view lifecycle exists
        // yet in onCreate.
        observePlayerStats()
        sendFixtureToViewModel()
    }


    override fun onBindingCreated(binding: FragmentMatchDayStatsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        bindSystemBarsInsets(binding.recyclerView.container)
        setupStatsList(binding)
    }

    /**
     * The binding is null once the view is gone, so the elvis returns Unit to keep the result type
     * Unit either way.
     */
    override fun onScrollContent() = binding?.recyclerView?.recyclerView?.scrollToPosition(0) ?: Unit

    private fun setupStatsList(binding: FragmentMatchDayStatsBinding) {
        // Item types 0, 1, 2, 3 and -1 get no divider drawn under them; every other type does.
        val divider = ListItemDivider(requireContext(), doNotDrawUnderItemTypes = arrayOf(0, 1, 2, 3, -1))
        binding.recyclerView.recyclerView.addItemDecoration(divider)
        // The view lifecycle owner ties the list's observations to the view, so they stop when the
        // view is destroyed.
        setupRecyclerView(viewLifecycleOwner, binding.recyclerView, viewModel, MatchDayStatsAdapter())
        binding.recyclerView.setTextResId(R.string.mdc_no_stats)
    }

    /**
     * This method is required to fetch the fixture object from shared view model (matchDayViewModel)
     * and send it to MatchDayStatsViewModel
     */
    private fun sendFixtureToViewModel() {
        val fixtureItem = getMatchDayViewModel().fixtureItem
        // Without a fixture the method logs, shows an error dialog and returns, so the stats view
        // model is never bound and the list stays empty.
        if (fixtureItem == null) {
            val errorMessage = "Fixture item is null!"
            McLog.instance.logError(errorMessage)
            DialogUtil.showMessageDialog(requireContext(), R.string.mdc_stats_fixture_error)
            return
        }
        // First is the primary title, second the secondary one.
        val titles =
                Pair(getString(R.string.mdc_stats_primary_title), getString(R.string.mdc_stats_secondary_title))
        viewModel.bindFixtureItem(fixtureItem, titles)
    }

    private fun observePlayerStats() {
        val itemClickEvent = viewModel.itemClickLiveData
        itemClickEvent.observe(this) { playerStatisticsItem ->
            openPlayerStatsDetails(playerStatisticsItem)
        }
    }

    private fun openPlayerStatsDetails(playerStatisticsItem: PlayerStatisticsItem) {
        // These extra keys must match the keys the details activity reads back.
        val params = arrayOf(
            "extra_player_stats_item" to playerStatisticsItem,
            "extra_fixture_item" to viewModel.fixtureItem
        )
        val activity = requireActivity()
        // The check stops a launch when a click arrives while the activity is not resumed, and the
        // slide transition only runs after a start.
        if (activity.isResumed()) {
            Internals.startActivity(activity, MatchDayPlayerStatsDetailsActivity::class.java, *params)
            activity.applySlideTransition()
        }
    }

    // region Analytics
    fun bindAnalytics(analyticsViewModel: AnalyticsViewModel, matchDayViewModel: MatchDayViewModel) =
        analyticsDelegate.populateAnalytics(analyticsViewModel, matchDayViewModel)
    // endregion
}
