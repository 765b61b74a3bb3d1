/*
 * Shows the home screen list through a HomeScreenAdapter bound to HomeScreenViewModel, and turns
 * the view model's navigation events into activity starts, deep-link intents or fragment results.
 * Live game overview broadcasts reach the view model through a receiver. That receiver is
 * registered only while the refreshing state is false and the fragment is resumed, and
 * onLoadingChanged, onPause and onResume keep receiverRegistered in step with it. Home items are
 * fetched on every onStart, and again whenever the device's country code differs from the stored
 * one.
 */
package com.valberex.mancityapp.android.homescreen

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.valberex.mancityapp.android.homescreen.R as HomescreenLayouts
import com.valberex.mancityapp.android.homescreen.adapter.HomeScreenAdapter
import com.valberex.mancityapp.android.homescreen.databinding.FragmentHomeScreenBinding
import com.valberex.mancityapp.android.homescreen.viewmodel.HomeNavigationEvent
import com.valberex.mancityapp.android.homescreen.viewmodel.HomeScreenViewModel
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.campaign.Campaign
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenImagePromoViewModel
import com.valberex.mancityapp.android.modelui.homescreen.ViewSectionLoggableItem
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.cyralin.base.binding.BindingFragment
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding
import com.cyralin.location.getCurrentCountryCode
import com.cyralin.navigation.WebViewParams

import com.cyralin.ui.extensions.bindImeInsets
import com.cyralin.ui.recyclerview.IRecyclerViewContainer
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.divider.ListItemDivider
import com.cyralin.ui.util.openUrlFromFragment
import com.cyralin.ui.util.showLinkErrorSnackbar
import com.cyralin.ui.util.startActivityByName
import com.cyralin.utils.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeScreenFragment : BindingFragment(),
    IRecyclerViewContainer {

    protected val binding: FragmentHomeScreenBinding by bindingDelegate(HomescreenLayouts.layout.fragment_home_screen)
    override val viewModel by viewModel<HomeScreenViewModel>()

    // set when a refresh was requested while the fragment was not visible
    // data refresh is executed in the next onStart
    private var pendingRefresh: Boolean = false
    /**
     * True while gameOverviewReceiver is registered with the context, so register and unregister
     * calls are never doubled.
     */
    private var receiverRegistered: Boolean = false

    /**
     * Built with onGameOverviewUpdated as its callback, and registered for the "GameOverview"
     * action in registerGameOverviewReceiver.
     */
    private val gameOverviewReceiver = GameOverviewAblyReceiver(::onGameOverviewUpdated)
    private fun requestLocation() {
        // The country code arrives later in onLocationChanged, and the lookup is skipped when the
        // fragment has no context.
        context?.getCurrentCountryCode(::onLocationChanged)
    }

    private fun onLocationChanged(code: String?) {
        // A null code that differs from the stored one still triggers a fetch but is not saved.
        // For example, stored "GB" with null fetches and keeps "GB", while null against null does
        // nothing.
        if (code != viewModel.getLocationPermissionPreferences().lastKnownCountryCode) {
            code?.let {
                viewModel.getLocationPermissionPreferences().lastKnownCountryCode = it
            }
            viewModel.fetchHomeItems(false)
        }
    }

    private fun createAdapter(): RecyclerViewAdapter<*> {
        return HomeScreenAdapter().apply {
            // Items the adapter reports as viewed are routed to onAdapterItemClicked for tracking.
            onItemViewedListener = ::onAdapterItemClicked
        }
    }

    /**
     * Promo items send their id and position as strings, plus title and image URL; loggable
     * section items log a screen view by section name; any other item is ignored.
     */
    private fun onAdapterItemClicked(item: Any) {
        if (item is HomescreenImagePromoViewModel) {
            viewModel.trackPromoClick(
                item.itemId.toString(),
                item.title,
                item.position.toString(),
                item.imageUrl
            )
        } else if (item is ViewSectionLoggableItem) {
            viewModel.trackScreenView(item.ga360ViewSectionName)
        }
    }

    private fun onGameOverviewUpdated(gameOverview: GameOverview) {
        // A null loading value counts as not loading through orFalse, and updates that arrive
        // while loading is true are dropped.
        if (!viewModel.isLoading().value.orFalse()) {
            viewModel.updateGameOverview(gameOverview)
            McLog.d("GameOverview has been updated via Ably. Match time: ${gameOverview.matchTime}")
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // These observers end with the view and are added again on the next onViewCreated.
            getMessageEvents().observe(viewLifecycleOwner, ::hideKeyboard)
            getRefreshingState().observe(viewLifecycleOwner, ::onLoadingChanged)
            getUserNameData().observe(viewLifecycleOwner, ::onAvatarChanged)
        }
    }

    /**
     * Shows the link error snackbar on the fragment's view for each message event, and nothing is
     * shown when the view is gone.
     */
    private fun hideKeyboard(unit: Unit) {
        view?.showLinkErrorSnackbar()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // For example, false after a load registers the receiver, and true when a refresh starts
        // unregisters it, so live updates stop during loading.
        if (!isLoading && !receiverRegistered) {
            registerGameOverviewReceiver()
        } else if (isLoading && receiverRegistered) {
            unregisterGameOverviewReceiver()
        }
        // After the branch above, the flag is set to match the value, so a receiver is registered
        // exactly while loading is false. A repeated value then never registers twice or
        // unregisters a receiver that isn't registered.
        receiverRegistered = !isLoading
    }

    private fun onAvatarChanged(imageUrl: String?) {
        binding.myAccountView.setupAvatarImageFrom(imageUrl)
    }

    private fun onNavigationEvent(event: HomeNavigationEvent) {
        handleNavigationEvent(event)
    }

    private fun handleNavigationEvent(event: HomeNavigationEvent) {
        // The OnStartMdc data is a triple, read as deep-link flag, fixture and video still URL, in
        // that order.
        when (event) {
            is HomeNavigationEvent.OnOpenArticle -> openNewsDetails(event.data)
            is HomeNavigationEvent.OnOpenVideoArticle -> openVideoDetails(event.data)
            is HomeNavigationEvent.OnOpenShortHandArticle -> openShortHandArticle(
                event.data.title,
                event.data.link
            )
            is HomeNavigationEvent.OnRequestCampaign -> openCampaign(event.data)
            is HomeNavigationEvent.OnStartMdc -> openMatchDay(
                event.data.first,
                event.data.second,
                event.data.third
            )
            is HomeNavigationEvent.OnOpenUrl -> openUrlFromFragment(event.data)
            is HomeNavigationEvent.OnOpenDeepLink -> openDeepLink(event.data)
            is HomeNavigationEvent.OnOpenMyAccount -> openMyAccount()
            is HomeNavigationEvent.OnRequestWhatsNew -> openWhatsNew()
        }
    }

    private fun openNewsDetails(data: ArticleItemViewModel) {
        startActivityByName("NewsDetailsActivity", "extra_news_item" to data)
    }

    private fun openDeepLink(url: String) {
        // Limiting the intent to this app's package keeps the deep-link action from resolving to
        // another app's activity.
        val intent = Intent("cyralin.intent.action.view.DeepLinkResolverActivity", Uri.parse(url)).apply {
            setPackage(requireContext().packageName)
        }
        startActivity(intent)
    }

    private fun openMatchDay(isFromDeepLink: Boolean, fixture: FixtureItemViewModel, videoStillUrl: String) {
        startActivityByName(
            "MatchDayActivity",
            "extra_started_from_deep_link" to isFromDeepLink,
            "extra_fixture_item" to fixture,
            "extra_mdc_video_still_url" to videoStillUrl
        )
    }

    private fun openMyAccount() {
        startActivityByName("MyAccountActivity")
    }

    private fun openShortHandArticle(title: String, link: String) {
        // The title is upper-cased before it is passed on, and the other WebViewParams arguments
        // are fixed for shorthand articles.
        startActivityByName(
            "CityWebViewActivity",
            "extra_shorthand_article_params" to
                WebViewParams(
                    title.uppercase(),
                    link,
                    "shorthand",
                    "home",
                    "shorthand_article",
                    false
                )
        )
    }

    private fun openVideoDetails(data: ArticleItemViewModel) {
        startActivityByName("VideoDetailsActivity", "extra_video_item" to data)
    }

    private fun openCampaign(data: Campaign) {
        val result = Bundle().apply {
            putParcelable("com.valberex.mancityapp.android.homescreen.CAMPAIGN_DATA", data)
        }
        // setFragmentResult posts on the parent fragment manager, so the campaign goes to
        // whichever listener is registered there for this key.
        setFragmentResult("com.valberex.mancityapp.android.homescreen.OPEN_CAMPAIGN", result)
    }

    private fun openWhatsNew() {
        setFragmentResult("com.valberex.mancityapp.android.homescreen.WHATS_NEW", bundleOf())
    }

    private fun onAvatarClicked(view: View) {
        viewModel.openMyAccount()
    }

    private fun registerGameOverviewReceiver() {
        McLog.d("Register Ably GameOverview BroadcastReceiver - Homescreen")
        val filter = IntentFilter("GameOverview")
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from within this app, and
        // ContextCompat applies the flag across API levels.
        ContextCompat.registerReceiver(
            requireContext(),
            gameOverviewReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun unregisterGameOverviewReceiver() {
        McLog.d("Unregister Ably GameOverview BroadcastReceiver - Homescreen")
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that isn't
        // registered, which is why callers check receiverRegistered first.
        requireContext().unregisterReceiver(gameOverviewReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the owner here, so navigation handling outlives view recreation.
        viewModel.getNavigationEvents().observe(this, ::onNavigationEvent)
        viewModel.refreshUserDetails()
    }

    override fun onPause() {
        (binding.baseRecyclerView.recyclerView.adapter as? HomeScreenAdapter)?.pauseVideos()
        if (receiverRegistered) {
            // The flag is cleared first, so onResume or a later loading value sees the receiver as
            // removed.
            receiverRegistered = false
            unregisterGameOverviewReceiver()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The country is checked on every resume, so a country change while away reloads the home
        // items.
        requestLocation()

        if (isAdded && isVisible) {
            (binding.baseRecyclerView.recyclerView.adapter as? HomeScreenAdapter)?.resumeVideos()
        }
        // Registers again here if onPause removed the receiver while the refresh state was still
        // false. The flag check stops the same receiver being registered twice.
        if (viewModel.getRefreshingState().value == false && !receiverRegistered) {
            // A null refreshing state is not false, so nothing is registered here before the first
            // loading value arrives.
            receiverRegistered = true
            registerGameOverviewReceiver()
        }
    }

    override fun onStart() {
        super.onStart()
        // Consumes the flag set by refreshIfVisible and marks the match day start as pending
        // before the fetch below.
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.setStartMdcPending(true)
        }
        // Runs on every start, so returning to the screen always reloads the home items as a
        // non-refreshing fetch.
        viewModel.fetchHomeItems(isRefreshing = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            bindImeInsets(appBarLayout)

            myAccountView.setOnClickListener(::onAvatarClicked)
            val adapter = createAdapter()
            setupRecyclerView(viewLifecycleOwner, baseRecyclerView, viewModel, adapter)
        }

        observeViewModel()
    }

    override fun setupRecyclerView(
        lifecycleOwner: LifecycleOwner,
        baseRecyclerViewBinding: BaseRecyclerViewBinding,
        recyclerViewViewModel: IRecyclerViewViewModel,
        adapter: RecyclerViewAdapter<*>
    ) {
        // The base setup runs first, and the divider, scrollbar and padding below are applied on
        // top of it.
        super.setupRecyclerView(lifecycleOwner, baseRecyclerViewBinding, recyclerViewViewModel, adapter)
        val context = requireContext()

        baseRecyclerViewBinding.recyclerView.apply {
            addItemDecoration(
                ListItemDivider(
                    context = context,
                    doNotDrawUnderItemTypes = arrayOf(-3)
                )
            )

            isVerticalScrollBarEnabled = false
            // Only the bottom padding is set, from a dimension truncated to whole pixels; the
            // other sides become zero.
            setPadding(0, 0, 0, context.resources.getDimension(HomescreenLayouts.dimen.home_screen_bottom_padding).toInt())
        }
    }

    fun refreshIfVisible() {
        // When attached and visible, the fetch runs now with the match day start marked pending;
        // otherwise onStart does the same on the next start.
        if (isAdded && isVisible) {
            viewModel.setStartMdcPending(true)
            viewModel.fetchHomeItems(isRefreshing = false)
        } else {
            pendingRefresh = true
        }
    }

    companion object {
        val TAG: String = HomeScreenFragment::class.java.name
    }
}
