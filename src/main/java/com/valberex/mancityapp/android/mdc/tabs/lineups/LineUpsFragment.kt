/*
 * Shows a match's line-ups as a recycler list, reading the fixture from the hosting activity's
 * intent. In onCreate, the fragment sets up analytics through a delegate and hands the fixture to
 * its own view model, all before any view exists. Later, onBindingCreated applies insets and
 * attaches the adapter, the empty-list text and the dividers. Segment selections from the
 * fragment's view model are forwarded to the activity-scoped MatchDayViewModel, and
 * onScrollContent returns the list to its top.
 */
package com.valberex.mancityapp.android.mdc.tabs.lineups

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.R as AppResourceIds
import com.valberex.mancityapp.android.mdc.adapter.lineups.LineUpsListAdapter
import com.valberex.mancityapp.android.mdc.tabs.AnalyticsMatchDayDelegate
import com.valberex.mancityapp.android.mdc.tabs.AnalyticsMatchDayDelegateImpl
import com.valberex.mancityapp.android.mdc.tabs.OnScrollContentListener
import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel
import com.valberex.mancityapp.android.mdc.viewmodel.lineups.LineUpsFragmentViewModel
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.base.binding.CityDataBindingFragment
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.recyclerview.IRecyclerViewContainer
import com.cyralin.ui.recyclerview.IRecyclerViewContainer.Companion.setTextResId
import com.cyralin.ui.recyclerview.divider.ListItemDivider
import com.cyralin.ui.util.DialogUtil

@ScreenName(
    contentType = ScreenContentType.MATCH_DAY,
    pageTitle = ""
)
class LineUpsFragment : CityDataBindingFragment<BaseRecyclerViewBinding>(), IRecyclerViewContainer,
    OnScrollContentListener, AnalyticsMatchDayDelegate {

    /**
     * Receives the work of initAnalytics; the fragment itself adds no analytics logic of its own.
     */
    private val analyticsDelegate = AnalyticsMatchDayDelegateImpl()
    /**
     * Activity-scoped, so every fragment of the activity shares this instance; it supplies the
     * page title and receives segment selections.
     */
    private val matchDayViewModel: MatchDayViewModel by activityViewModels()
    /**
     * Fragment-scoped; it also serves as the list's data source and, in onCreate, as the
     * AnalyticsViewModel.
     */
    override val viewModel: LineUpsFragmentViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BaseRecyclerViewBinding {
        // Not attached here, since the fragment machinery adds the returned root to the container
        // itself.
        return BaseRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: BaseRecyclerViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        bindSystemBarsInsets(binding.container)
        setupRecyclerView(binding)
    }

    private fun setupRecyclerView(
        binding: BaseRecyclerViewBinding
    ) {
        // Named arguments pick the IRecyclerViewContainer overload, not this private method;
        // viewLifecycleOwner stops list updates when the view is destroyed while the fragment
        // lives on.
        setupRecyclerView(
            lifecycleOwner = viewLifecycleOwner,
            baseRecyclerViewBinding = binding,
            recyclerViewViewModel = viewModel,
            adapter = LineUpsListAdapter()
        )
        binding.setTextResId(AppResourceIds.string.lineUpsNoItems)
        binding.recyclerView.addItemDecoration(
            ListItemDivider(
                context = requireContext(),
                doNotDrawUnderLastItem = true,
                // item view types that get no divider
                doNotDrawUnderItemTypes = arrayOf(-3, -4)
            )
        )
    }

    fun initAnalytics(analyticsViewModel: AnalyticsViewModel, matchDayViewModel: MatchDayViewModel) {
        analyticsDelegate.populateAnalytics(analyticsViewModel, matchDayViewModel)
    }

    override fun onScrollContent() {
        // Safe calls make this a no-op when no view binding currently exists.
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics is populated before the fixture loads, so it is in place when the view model
        // receives the fixture.
        initAnalytics(viewModel, matchDayViewModel)
        loadFixture()
    }

    private fun loadFixture() {
        val fixtureItem: FixtureItemViewModel? = fixtureItemFromIntent()
        // With no fixture, an error dialog is shown and segment observation is never registered.
        if (fixtureItem == null) {
            McLog.logError("Fixture item is null!")
            DialogUtil.showMessageDialog(
                requireContext(),
                AppResourceIds.string.mdc_missing_fixture_error
            )
        } else {
            // The screen prefix is copied before setFixtureItem runs.
            viewModel.screenPrefix = matchDayViewModel.pageTitle
            viewModel.setFixtureItem(fixtureItem)
            observeSegments()
        }
    }

    private fun observeSegments() {
        // Observed with the fragment's lifecycle because this runs in onCreate, before a view
        // lifecycle exists.
        viewModel.segmentSelection.observe(this) {
            matchDayViewModel.setSelectedSegment(it)
        }
    }

    private fun fixtureItemFromIntent(): FixtureItemViewModel? {
        return requireActivity().intent?.let {
            // API 33 and later use the typed overload; older releases cast with as?, so an extra
            // of another type gives null. A missing intent also gives null through let.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("extra_fixture_item", FixtureItemViewModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra("extra_fixture_item") as? FixtureItemViewModel
            }
        }
    }
}
