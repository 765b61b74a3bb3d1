/*
 * Shows the score list for one fixture on the match-day screen. In onCreate it reads the fixture
 * from the host activity's intent and hands it to the fragment's view model, or logs and shows an
 * error dialog when none is found. Once the binding exists, it applies system bar insets and
 * connects the recycler view to that view model through a scores adapter, an empty-list text and
 * dividers. Each onStart asks the view model for live scores, so the data is refetched whenever
 * the screen starts again.
 */
package com.valberex.mancityapp.android.mdc.tabs.scores

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.mdc.adapter.scores.ScoresListAdapter
import com.valberex.mancityapp.android.mdc.tabs.AnalyticsMatchDayDelegate
import com.valberex.mancityapp.android.mdc.tabs.AnalyticsMatchDayDelegateImpl
import com.valberex.mancityapp.android.mdc.tabs.OnScrollContentListener
import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel
import com.valberex.mancityapp.android.mdc.viewmodel.scores.MatchDayScoresFragmentViewModel
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.base.binding.CityDataBindingFragment
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.recyclerview.IRecyclerViewContainer
import com.cyralin.ui.recyclerview.IRecyclerViewContainer.Companion.setTextResId
import com.cyralin.ui.recyclerview.divider.ListItemDivider
import com.cyralin.ui.util.DialogUtil

@ScreenName(contentType = ScreenContentType.MATCH_DAY, pageTitle = "scores")
class MatchDayScoresFragment : CityDataBindingFragment<BaseRecyclerViewBinding>(),
    IRecyclerViewContainer,
    OnScrollContentListener,
    AnalyticsMatchDayDelegate by AnalyticsMatchDayDelegateImpl() {

    /**
     * Activity-scoped, so other fragments of the same activity share this instance; the scores
     * view model below belongs to this fragment alone.
     */
    private val matchDayViewModel: MatchDayViewModel by activityViewModels()
    override val viewModel: MatchDayScoresFragmentViewModel by viewModels()

    private fun loadFixtureFromIntent() {
        val intent = requireActivity().intent
        // A missing intent gives a null fixture and so falls into the error branch below.
        val fixtureItem: FixtureItemViewModel? = if (intent == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("extra_fixture_item", FixtureItemViewModel::class.java)
        } else {
            // Pre-33 lookup is untyped, so the result is type-checked here
            intent.getParcelableExtra<Parcelable>("extra_fixture_item") as? FixtureItemViewModel
        }
        // On failure no fixture is set, and the user sees only the dialog.
        if (fixtureItem != null) {
            viewModel.setFixture(fixtureItem)
        } else {
            McLog.e("Fixture item is null!")
            DialogUtil.showMessageDialog(requireContext(), R.string.fixture_error)
        }
    }

    private fun setupScoresList(binding: BaseRecyclerViewBinding) {
        setupRecyclerView(
            lifecycleOwner = viewLifecycleOwner,
            baseRecyclerViewBinding = binding,
            recyclerViewViewModel = viewModel,
            adapter = ScoresListAdapter()
        )
        // Message shown when the adapter has no rows.
        binding.setTextResId(R.string.scores_empty)
        // The two flags turn off the divider at the first and last items.
        binding.recyclerView.addItemDecoration(
            ListItemDivider(
                requireContext(),
                R.drawable.list_divider,
                doNotDrawUnderFirstItem = true,
                doNotDrawUnderLastItem = true
            )
        )
    }

    override fun onBindingCreated(binding: BaseRecyclerViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        bindSystemBarsInsets(binding.container)
        setupScoresList(binding)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BaseRecyclerViewBinding =
        BaseRecyclerViewBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading matchDayViewModel needs an attached activity, which holds by onCreate.
        AnalyticsMatchDayDelegateImpl().populateAnalytics(viewModel, matchDayViewModel)
        loadFixtureFromIntent()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first one.
        viewModel.fetchLiveScores()
    }

    /**
     * The binding is null when there is no view, and then the call does nothing and returns Unit.
     */
    override fun onScrollContent() = binding?.recyclerView?.scrollToPosition(0) ?: Unit
}
