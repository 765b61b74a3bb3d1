/*
 * Shows the live commentary list for one match-day fixture. In onCreate it reads the fixture from
 * the host activity's intent and hands its match-day-centre URL to CommentaryListViewModel. The
 * view model feeds a recycler that pages in more items at the end of the list, and reports
 * new-comment counts that slide in a banner while the user is scrolled away from the top.
 * Instagram, link and image events leave the fragment either directly or as fragment results for a
 * parent to handle. The view model's broadcast receiver is registered in onResume and unregistered
 * in onPause.
 */
package com.valberex.mancityapp.android.mdc.tabs.commentaries

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.MatchDayActivity
import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.mdc.adapter.commentary.CommentaryListAdapter
import com.valberex.mancityapp.android.mdc.databinding.FragmentCommentaryListBinding
import com.valberex.mancityapp.android.mdc.tabs.AnalyticsMatchDayDelegate
import com.valberex.mancityapp.android.mdc.tabs.AnalyticsMatchDayDelegateImpl
import com.valberex.mancityapp.android.mdc.tabs.OnScrollContentListener
import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel
import com.valberex.mancityapp.android.mdc.viewmodel.commentary.CommentaryListViewModel
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.base.binding.CityDataBindingFragment
import com.cyralin.ui.extensions.bindSystemBarsInsets

import com.cyralin.ui.recyclerview.EndlessRecyclerOnScrollListener
import com.cyralin.ui.recyclerview.IRecyclerViewContainer
import com.cyralin.ui.recyclerview.IRecyclerViewContainer.Companion.setTextResId
import com.cyralin.ui.recyclerview.divider.ListItemDivider
import com.cyralin.ui.util.openInInstagram

@ScreenName(pageTitle = "commentary", contentType = ScreenContentType.MATCH_DAY)
class CommentaryListFragment :
    CityDataBindingFragment<FragmentCommentaryListBinding>(),
    IRecyclerViewContainer,
    OnScrollContentListener,
    AnalyticsMatchDayDelegate {

    /**
     * The fragment itself is the owner, so each fragment instance keeps its own commentary state.
     */
    override val viewModel: CommentaryListViewModel by viewModels({ this })

    /**
     * Activity-scoped, so this is the same instance any other fragment of this activity gets.
     */
    private val matchDayViewModel: MatchDayViewModel by activityViewModels()
    private val analyticsDelegate = AnalyticsMatchDayDelegateImpl()

    /**
     * onCreate passes the fragment's own view model as the AnalyticsViewModel.
     */
    fun setAnalyticsViewModels(
        analyticsViewModel: AnalyticsViewModel,
        matchDayViewModel: MatchDayViewModel,
    ) {
        analyticsDelegate.populateAnalytics(analyticsViewModel, matchDayViewModel)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCommentaryListBinding.inflate(inflater, container, false)

    override fun onBindingCreated(binding: FragmentCommentaryListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        setUpRecyclerView()
        bindSystemBarsInsets(binding.recyclerBinding.container)
        bindSystemBarsInsets(binding.progressBar)

        // The safe cast passes null when the host is not a MatchDayActivity.
        binding.commentaryList.attachPager((activity as? MatchDayActivity)?.viewPager)

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.newCommentCount.observe(viewLifecycleOwner) { count ->
            updateBannerVisibility(count)
        }
    }

    private fun updateBannerVisibility(count: Int) {
        // The banner appears only when the list is off the top and the banner is not already
        // showing. For example, a count of 3 while the list is at the top shows nothing.
        if (count > 0 && canShowBanner()) {
            showBannerAnimated()
        }
    }

    private fun showBannerAnimated() {
        val binding = binding ?: return
        binding.commentaryList.apply {
            // The banner starts 100 pixels above its place and fully transparent, then settles in
            // over 150 ms.
            translationY = -100f
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(150)
                .withEndAction { binding.commentaryList.visibility = View.VISIBLE }
        }
    }

    /**
     * Also runs on a banner tap. Once the smooth scroll settles at the top, the scroll listener's
     * top check hides the banner and resets the count.
     */
    override fun onScrollContent() {
        val binding = binding ?: return
        binding.recyclerBinding.recyclerView.smoothScrollToPosition(0)
        viewModel.refreshCommentaries()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAnalyticsViewModels(viewModel, matchDayViewModel)
        // On API 33 and later the typed lookup is used. Older versions cast the untyped result. In
        // both cases a missing or wrongly typed extra gives null, and setFixtureId then receives
        // null.
        val fixtureItemViewModel = requireActivity().intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra_fixture_item", FixtureItemViewModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("extra_fixture_item") as? FixtureItemViewModel
            }
        }
        // The observers are attached before setFixtureId.
        observeViewModelEvents()
        viewModel.setFixtureId(fixtureItemViewModel?.matchDayCentreUrl)
    }

    private fun observeViewModelEvents() {
        // Observed with the fragment itself rather than its view, so these observers survive view
        // recreation. A null URL is opened as an empty string.
        viewModel.instagramEvents.observe(this) { instagramUrl ->
            requireActivity().openInInstagram(instagramUrl.orEmpty())
        }
        viewModel.linkEvents.observe(this) { (urlType, externalUrl) ->
            openExternalUrl(urlType.orEmpty(), externalUrl.orEmpty())
        }
        viewModel.imageEvents.observe(this) { imageUrl ->
            openImage(imageUrl)
        }
    }

    private fun openExternalUrl(urlType: String, externalUrl: String) {
        // The link is tracked before the result is posted. The URL goes out under the
        // OPEN_EXTERNAL request key, and a listener for that key is expected to open it.
        viewModel.trackLink(urlType, externalUrl)
        setFragmentResult(
            requestKey = "com.valberex.mancityapp.android.mdc.tabs.commentaries.OPEN_EXTERNAL",
            result = bundleOf("com.valberex.mancityapp.android.mdc.tabs.commentaries.EXTERNAL_URL" to externalUrl),
        )
    }

    private fun openImage(imageUrl: String) {
        // The image is not opened here. Its URL is handed off under the OPEN_IMAGE request key.
        setFragmentResult(
            requestKey = "com.valberex.mancityapp.android.mdc.tabs.commentaries.OPEN_IMAGE",
            result = bundleOf("com.valberex.mancityapp.android.mdc.tabs.commentaries.IMAGE_URL" to imageUrl),
        )
    }

    private fun setUpEndlessScroll() {
        val binding = binding ?: return
        // Without a LinearLayoutManager the method returns before adding any scroll listener, so
        // no more pages are loaded.
        val layoutManager =
            binding.recyclerBinding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val endlessScrollListener =
            object : EndlessRecyclerOnScrollListener(layoutManager) {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(-1) being false means the list is at its top.
                    if (!recyclerView.canScrollVertically(-1)) {
                        hideBannerAtTop()
                    }
                }
            }
        binding.recyclerBinding.recyclerView.apply {
            // This removes every scroll listener already on the recycler, so this listener ends up
            // as the only one.
            clearOnScrollListeners()
            addOnScrollListener(endlessScrollListener)
        }

        binding.commentaryList.setOnClickListener {
            onScrollContent()
        }
    }

    private fun hideBannerAtTop() {
        val binding = binding ?: return
        // The banner fades and slides out over 500 ms. The count is reset only once the animation
        // ends, so a count arriving mid-animation can be cleared.
        binding.commentaryList.animate()
            .translationY(-100f)
            .alpha(0f)
            .setDuration(500)
            .withEndAction {
                binding.commentaryList.visibility = View.GONE
                viewModel.resetNewCommentCount()
            }
    }

    private fun setUpRecyclerView() {
        // Sets up the list in order: divider, adapter binding, empty-state text, then endless
        // scroll.
        val binding = binding ?: return

        // Add item decoration
        val itemDecoration =
            ListItemDivider(
                requireContext(),
                doNotDrawUnderItemTypes = arrayOf(-1),
            )
        binding.recyclerBinding.recyclerView.addItemDecoration(itemDecoration)

        setupRecyclerView(
            viewLifecycleOwner,
            binding.recyclerBinding,
            viewModel,
            CommentaryListAdapter(),
        )

        binding.recyclerBinding.setTextResId(R.string.commentary_empty_text)

        // Runs last, because it relies on the layout manager being set.
        setUpEndlessScroll()
    }

    private fun canShowBanner(): Boolean {
        val binding = binding ?: return false
        // Both checks must pass: the list is not at the top, and the banner is not already
        // visible.
        return binding.recyclerBinding.recyclerView.canScrollVertically(-1) &&
            binding.commentaryList.visibility != View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. It must stay balanced, since unregistering a
        // receiver that is not registered throws.
        requireContext().unregisterReceiver(viewModel.ablyReceiver)
        McLog.logDebug("Unregister Ably Commentary BroadcastReceiver - CommentaryListFragment")
    }

    override fun onResume() {
        super.onResume()
        McLog.logDebug("Register Ably Commentary BroadcastReceiver - CommentaryListFragment")
        val filter = IntentFilter("Commentary")
        // The receiver listens for the "Commentary" action. RECEIVER_NOT_EXPORTED restricts it to
        // broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            requireContext(),
            viewModel.ablyReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    companion object
}
