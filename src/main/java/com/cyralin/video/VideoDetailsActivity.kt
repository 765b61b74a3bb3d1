/*
 * Shows one video with its article: a player in a collapsible top bar above an article-content
 * layout for the text and embedded items. On create, the screen restores a saved article item or
 * reads one from the intent or from deep-link extras, and the view model selects or fetches the
 * details. Observers set up in observeBlockPlayer then load the player, show loading, turn
 * premium-access results into dialogs or the subscription page, and resize the content frame when
 * the expanded flag changes. Callbacks from the article layout go through articleCallback to
 * navigation, tracking and orientation handlers. One LayoutTransition is shared by the two content
 * containers, and its CHANGING type is switched on and off as content loads and expands.
 */
package com.cyralin.video

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.brightcove.cast.GoogleCastComponent
import com.google.android.material.appbar.AppBarLayout
import com.valberex.mancityapp.android.article.model.ArticleContentFixtureButtonModel
import com.valberex.mancityapp.android.article.model.ArticleContentLastResultButtonModel
import com.valberex.mancityapp.android.article.model.ArticleContentLinkModel
import com.valberex.mancityapp.android.article.model.ArticleContentTablesModel
import com.valberex.mancityapp.android.article.model.ArticleContentVideoPremiumModel
import com.valberex.mancityapp.android.article.model.CitizensWidgetModel
import com.valberex.mancityapp.android.article.view.ArticleContentCallback
import com.valberex.mancityapp.android.article.view.ArticleContentCallbackType
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView
import com.valberex.mancityapp.android.media.youtube.YouTubeFullScreenHelper
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.fixture.LeagueType
import com.valberex.mancityapp.android.modelui.fixture.TeamType
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.extensions.getColorCompat
import com.cyralin.ui.extensions.view.getBackgroundColor
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.applySlideTransition
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.isResumed
import com.cyralin.ui.util.launchActivityIfResumed
import com.cyralin.ui.util.LoadingColor as loadingColor
import com.cyralin.ui.util.navigateToDeepLink
import com.cyralin.ui.util.navigateToMainActivity
import com.cyralin.ui.util.openInInstagram
import com.cyralin.ui.util.openUrl
import com.cyralin.ui.util.openUrlInBrowser
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.showLoadingView
import com.cyralin.ui.util.showSnackbar
import com.cyralin.ui.util.shareLink
import com.cyralin.ui.util.startActivity
import com.cyralin.ui.util.startNamedActivity
import com.cyralin.utils.doAsync
import com.cyralin.utils.orFalse
import com.cyralin.video.viewmodel.IBrightcoveCastViewModel
import com.cyralin.video.viewmodel.VideoDetailsViewModel
import com.cyralin.video.databinding.ActivityVideoDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.abs

@ScreenName(contentType = ScreenContentType.CITY_TV, pageTitle = "")
class VideoDetailsActivity : ChromeCastVideoActivity(), KoinComponent {

    /**
     * Assigned in bindLayout, which must have run before the setup steps in onCreate that follow
     * super.onCreate, because each of them reads it.
     */
    private lateinit var binding: ActivityVideoDetailsBinding
    override val viewModel: VideoDetailsViewModel by viewModel()
    /**
     * The cast view model is the same instance as viewModel, so cast state and video details live
     * in one object.
     */
    override val castViewModel: IBrightcoveCastViewModel get() = viewModel
    /**
     * Starts true and is flipped only in updateToolbarForOffset. onPrepareOptionsMenu changes the
     * share icon and removes the cast item only while it is false.
     */
    private var isToolbarOpaque = true
    /**
     * One instance is assigned to both articleContent and contentLinearLayout, so enabling or
     * disabling a transition type affects both containers at once.
     */
    private val layoutTransition = LayoutTransition()
    /**
     * Kept so onDestroy can detach the callback from the view model's observable, which has no
     * lifecycle owner.
     */
    private var isExpandedCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Holds the most recently added listener so addLayoutTransitionListener can remove it before
     * adding the next. This leaves at most one listener on layoutTransition.
     */
    private var transitionListener: LayoutTransition.TransitionListener? = null

    /**
     * RESULT_OK marks premium access as granted. Any other code, including a cancelled
     * subscription screen, is only logged.
     */
    private val subscriptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.setPremiumAccessGranted()
        } else {
            McLog.logWarning("SubscriptionActivity returned code ${result.resultCode}")
        }
    }

    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result with data is passed to the view model. A successful result
            // without data logs an error and grants nothing.
            result.data?.let { data ->
                viewModel.handleAuthorizationActivityResponseIntent(data)
            } ?: run {
                McLog.logError("Authorization result Intent is null!")
            }
        } else {
            McLog.logWarning("Authorization result returned code ${result.resultCode}")
        }
    }

    companion object {}

    /**
     * Yields an empty id while no video has been selected or fetched yet.
     */
    override fun getVideoId() = viewModel.getVideo()?.id.orEmpty()

    override fun bindLayout() {
        // Inflates through data binding and hands the top-bar player to the inherited videoView.
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_details)
        videoView = binding.topBar.videoView
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window draws behind the system bars, so the status-bar spacer and footer are padded
        // by the inset bindings below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // restoreVideoItem returns true only when saved state held an article item. In that case
        // the intent is not read again, so the restored item is not replaced by the intent's item
        // or deep link.
        if (!restoreVideoItem(savedInstanceState)) {
            handleIntent(intent)
        }
        setupToolbar()
        setupArticleContentLayout()
        bindClickListeners()
        bindStatusBarInsetsHeight(binding.statusBarInsetsView)
        bindSystemBarsInsets(binding.footerLinearLayout)
        // If videoView is null, only an error is logged, and none of the details, loading,
        // premium, error or expanded observers are registered.
        videoView?.let { observeBlockPlayer(it) } ?: McLog.logError("Null videoView in VideoDetailsActivity!")
        loadArticleSource()
        registerBackPressedCallback()
        // Navigation events are observed with this activity as owner, so they are delivered only
        // while it is at least started.
        viewModel.getNavigationEvents().observe(this) { event ->
            dispatchNavigationEvent(event)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_video_details, menu)
        // The media route button is added only when casting is available and not already active. A
        // null cast state counts as not casting.
        if (castAvailable && !viewModel.getCastState().value.orFalse()) {
            GoogleCastComponent.setUpMediaRouteButton(this, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal is manual because the expanded-state callback captures this activity through
        // binding and would otherwise stay registered after it is gone.
        isExpandedCallback?.let { viewModel.getIsExpanded().removeOnPropertyChangedCallback(it) }
        isExpandedCallback = null
        viewModel.cancelRequests()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new one. loadArticleSource is not run
        // again here, so the screen name set from the first intent is kept.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sharing is skipped for further-watching videos. A missing or empty share URL leads to no
        // share sheet and no tracking. setSubscribed is raised here and cleared again in onResume.
        if (item.itemId == R.id.action_share && !viewModel.isFromFurtherWatching()) {
            viewModel.setSubscribed(true)
            viewModel.getVideoDetailsLiveData().value?.shareUrl?.let { shareUrl ->
                if (shareUrl.isNotEmpty()) {
                    shareLink(shareUrl)
                    viewModel.trackShare()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Further-watching screens keep their embedded playback running. Otherwise the playing
        // embed is remembered before everything is paused, so resumeVideo can restart it.
        if (!viewModel.isFromFurtherWatching()) {
            binding.articleContent.apply { rememberPlayingView(); pauseAllVideos() }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Only the transparent, collapsed toolbar swaps the share icon for the premium variant and
        // drops the cast item. The opaque toolbar keeps the inflated menu as it is.
        if (!isToolbarOpaque) {
            menu.findItem(R.id.action_share).setIcon(
                if (viewModel.getIsPremiumLiveData().value == true) {
                    R.drawable.ic_share_video
                } else {
                    R.drawable.ic_share
                }
            )
            menu.removeItem(R.id.action_cast_zero)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        binding.articleContent.resumeVideo()
        // Clears the flag that onOptionsItemSelected raised before opening the share sheet.
        viewModel.setSubscribed(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        (viewModel.getSelectedArticleItemLiveData().value as ArticleItemViewModel?)?.let {
            outState.putParcelable("extra_video_item", it)
        }
        super.onSaveInstanceState(outState)
    }

    private fun updateToolbarForOffset(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 when the bar is fully expanded to minus totalScrollRange when
        // it is collapsed. For example, with a range of 300, an offset of -150 gives 0.5 and the
        // first branch, while -210 gives 0.7 and the second.
        val realOffsetPercentage = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        val isPremium: Boolean = viewModel.getIsPremiumLiveData().value ?: false
        val backButton = binding.topBar.backImage
        when {
            // the top bar counts as collapsed from two thirds of its scroll range on
            realOffsetPercentage < 0.67 -> {
                val colorId = if (isPremium) R.color.mc_top_bar_premium else R.color.primary_text_dark
                val color = getColorCompat(colorId)
                // Comparing against the current background makes the icon change and menu
                // invalidation run only when the threshold is crossed, not on every offset
                // callback.
                if (binding.statusBarInsetsView.getBackgroundColor() != color) {
                    binding.statusBarInsetsView.setBackgroundColor(color)
                    backButton.setImageResource(R.drawable.ic_back_arrow)
                    isToolbarOpaque = true
                    invalidateOptionsMenu()
                }
            }
            else -> {
                val color = getColorCompat(R.color.background_alt)
                if (binding.statusBarInsetsView.getBackgroundColor() != color) {
                    binding.statusBarInsetsView.setBackgroundColor(color)
                    // Premium screens keep the back arrow when collapsed. Other screens switch to
                    // a close icon.
                    backButton.setImageResource(when {
                        isPremium -> R.drawable.ic_back_arrow
                        else -> R.drawable.ic_close_24dp
                    })
                    isToolbarOpaque = false
                    invalidateOptionsMenu()
                }
            }
        }
    }

    override fun observeBlockPlayer(videoView: McVideoView) {
        super.observeBlockPlayer(videoView)
        // Each new details value loads its video id into the player, turns off CHANGING animations
        // so the content swap is not animated, and scrolls back to the top with the bar expanded.
        viewModel.getVideoDetailsLiveData().observe(this) {
            playerManager().loadVideo(it.detailsExtra.videoId)
            disableLayoutTransitions()
            expandAppBar()
        }

        // CHANGING animations are turned off when loading starts but not turned back on when it
        // ends. They return only when the expanded flag becomes true.
        viewModel.isLoading().observe(this) {
            if (it) {
                binding.footerLinearLayout.showLoadingView(loadingColor)
                disableLayoutTransitions()
            } else {
                binding.footerLinearLayout.removeLoadingView()
            }
        }

        viewModel.getPremiumAccessEvents().observe(this) {
            // Actions without a branch here are ignored.
            when (it) {
                PremiumAccessCallbackAction.CONNECTION_ERROR -> showConnectionErrorDialog()
                PremiumAccessCallbackAction.AUTHORIZATION_ERROR -> showAuthorizationErrorDialog()
                PremiumAccessCallbackAction.TIME_SET_MANUALLY_ERROR -> showTimeSetManuallyDialog()
                PremiumAccessCallbackAction.OPEN_SUBSCRIPTION_PAGE -> openSubscriptionPage()
                PremiumAccessCallbackAction.NO_PREMIUM_SUBSCRIPTION_FOUND -> showNoSubscriptionDialog()
                PremiumAccessCallbackAction.BLACKLISTED_COUNTRY -> showBlacklistedCountryDialog()
                else -> {}
            }
        }

        viewModel.getErrorEvents().observe(this) {
            // Every error event shows a dialog whose callback finishes this activity with a
            // transition.
            DialogUtil.showMessageDialog(this, messageResId = R.string.video_error_and_exit) { finishWithTransition() }
        }

        // The expanded flag is a data-binding observable with no lifecycle, which is why the
        // callback is stored for removal in onDestroy.
        viewModel.getIsExpanded().addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    (sender as? ObservableBoolean)?.run {
                        val isExpanded = get()
                        // Expanded content wraps its height. Collapsed content is held at the
                        // height of R.dimen.width.
                        binding.frameLayout.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                when {
                                    isExpanded -> LinearLayout.LayoutParams.WRAP_CONTENT
                                    else -> resources.getDimension(R.dimen.width).toInt()
                                }
                            )
                        // Both states install a listener for the new value, but only expanding
                        // enables CHANGING. Collapsing keeps whichever transition state was last
                        // set.
                        if (isExpanded) {
                            enableLayoutTransitions()
                            addLayoutTransitionListener(isExpanded)
                        } else {
                            addLayoutTransitionListener(isExpanded)
                        }
                    }
                }
            }.also { isExpandedCallback = it })
    }

    private fun handleCitizensWidget(data: CitizensWidgetModel) {
        // This and handleCitizensTitle make the same view-model call and differ only in the
        // caption resource they pass.
        viewModel.onCitizensWidgetClicked(data, getString(R.string.view_caption))
    }

    private fun handleCitizensTitle(data: CitizensWidgetModel) {
        viewModel.onCitizensWidgetClicked(data, getString(R.string.leave_caption))
    }

    private fun openTeamPage(teamId: Int) {
        // Tracks the fixtures visit by the team enum name, then navigates through a deep-link
        // bundle that also carries isTaskRoot.
        viewModel.openTeamFixtures(TeamType.from(teamId).name)
        navigateToDeepLink(DeepLinkHelper.buildFixturesBundle(teamId, isTaskRoot))
    }

    private fun openInstagramLink(instagramLink: String) {
        this.openInInstagram(instagramLink)
        viewModel.trackLink("instagram", instagramLink)
    }

    private fun openLastResult(data: ArticleContentLastResultButtonModel) {
        val buttonText = getString(R.string.last_result)
        viewModel.trackArticleButton(buttonText, data.articleId, data.destination)
        navigateToDeepLink(DeepLinkHelper.buildNewsIdBundle(data.articleId, null, false))
    }

    private fun openLink(data: ArticleContentLinkModel) {
        // The top-bar player is paused before anything is opened, so it does not keep playing
        // behind another screen.
        if (videoView != null && videoView?.isPlaying == true) {
            videoView?.pause()
        }
        // A link that normalizes to a non-empty deep link goes to the in-package resolver activity
        // with the current screen name, and this activity finishes. Other links are tracked,
        // marked for refresh and opened as URLs.
        if (!DeepLinkHelper.normalizeLink(data.linkUrl).isNullOrEmpty()) {
            startActivity(
                Intent("cyralin.intent.action.view.DeepLinkResolverActivity", Uri.parse(data.linkUrl)).apply {
                    setPackage(packageName)
                    putExtra("deep_link_extra_article_source", viewModel.screenName)
                })
            finish()
        } else {
            viewModel.trackLink(data.link, data.linkUrl)
            viewModel.setNeedsRefresh(true)
            openUrl(data.linkUrl)
        }
    }

    private fun navigateUpOrHome() {
        // As task root there is no screen behind this one, so the user is sent to the main
        // activity instead of leaving the app.
        if (isTaskRoot) {
            viewModel.logBackButtonEvent("home")
            navigateToMainActivity()
        } else {
            super.onNavigationBackPressed(false)
        }
    }

    private fun dispatchNavigationEvent(event: VideoDetailsViewModel.NavigationEvent) {
        when (event) {
            is VideoDetailsViewModel.NavigationEvent.OnAutoTimeError -> showAutoTimeErrorDialog()

            is VideoDetailsViewModel.NavigationEvent.OnAuthenticationRequested -> requestAuthentication()

            is VideoDetailsViewModel.NavigationEvent.OnOpenCitizensWidget ->
                openCitizensWidget(event.widgetId)
        }
    }

    private fun openNextFixture(data: ArticleContentFixtureButtonModel) {
        var link: String? = null
        // Button text is matched against localized strings in lowercase using Locale.ROOT, so the
        // match does not depend on device-locale case rules.
        if (data.buttonText.lowercase(Locale.ROOT)
            == getString(R.string.next_fixture).lowercase(Locale.ROOT)
        ) {
            // A null fixture opens nothing, and the click is tracked with an empty link.
            data.fixture?.let {
                startNamedActivity(
                    "MatchDayActivity",
                    "extra_fixture_item" to it
                )
                link = it.pageTitle
            }
        } else if (data.buttonText.lowercase(Locale.ROOT)
            == getString(com.valberex.mancityapp.android.news.R.string.get_tickets)
                .lowercase(Locale.ROOT)
        ) {
            openUrlInBrowser(data.fixture?.ticketInfo?.buyTicketsUrl)
            link = data.fixture?.ticketInfo?.buyTicketsUrl
        } else {
            // Text that matches neither string opens the ticket URL through openUrl, not the
            // browser. Empty text opens nothing but is still tracked.
            if (data.buttonText.isNotEmpty()) {
                openUrl(data.fixture?.ticketInfo?.buyTicketsUrl)
                link = data.fixture?.ticketInfo?.buyTicketsUrl
            }
        }
        // Every path reaches this tracking call. The link is empty whenever nothing set it.
        viewModel.trackButtonAndLink(data.buttonText, link.orEmpty())
    }

    private fun openTeamResults(teamId: Int) {
        // Same pattern as openTeamPage: track by team enum name, then navigate through a results
        // deep-link bundle.
        viewModel.openLastResult(TeamType.from(teamId).name)
        navigateToDeepLink(DeepLinkHelper.buildResultsBundle(teamId, isTaskRoot))
    }

    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Mirrors navigateUpOrHome for the system back gesture.
                if (isTaskRoot) {
                    viewModel.logBackButtonEvent("home")
                    navigateToMainActivity()
                } else {
                    // The callback disables itself before re-dispatching, so the dispatcher skips
                    // it and falls through to the next handler or the default back behaviour.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    private fun applyScreenOrientation(screenOrientation: Int) {
        // In sensor-landscape mode the top-bar player is detached from its container. Any other
        // orientation value attaches it again as the container's first child.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            // the top bar player is detached while the article video is fullscreen
            binding.topBar.videoContainer.removeView(videoView)
        } else {
            binding.topBar.videoContainer.addView(videoView, 0)
        }
        viewModel.trackFullscreen(screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        // The orientation is requested only after the view change and the tracking call.
        requestedOrientation = screenOrientation
    }

    private fun openLeagueTables(data: ArticleContentTablesModel?) {
        // A null tables payload does nothing and is not tracked.
        if (data != null) {
            val teamName = TeamType.from(data.teamId).name
            // An unknown league id gives an empty league name for tracking, but the raw id is
            // still used for navigation.
            val leagueName = LeagueType.fromInt(data.leagueId)?.name.orEmpty()
            viewModel.openLeagueTable(teamName, leagueName)
            navigateToDeepLink(
                DeepLinkHelper.buildTablesBundle(
                    data.teamId,
                    data.leagueId,
                    isTaskRoot
                )
            )
        }
    }

    private fun openPremiumVideo(data: ArticleContentVideoPremiumModel) {
        // The button is tracked even when the activity is not resumed and no new screen is opened.
        viewModel.trackButton("video", data.videoId)
        if (isResumed) {
            // Opens another instance of this activity with the premium video's URL as an extra.
            startActivity<VideoDetailsActivity>("extra_video_url" to data.url)
            applySlideTransition()
        }
    }

    private fun openSubscriptionPage() {
        // A null logged-in value counts as logged out and shows the offer dialog. Logged-in users
        // get the in-package subscription screen, whose result arrives at subscriptionLauncher.
        if (viewModel.getIsUserLoggedInLiveData().value != true) {
            showSubscriptionDialog()
        } else {
            val intent = Intent("cyralin.intent.action.view.SubscriptionActivity")
            intent.setPackage(packageName)
            subscriptionLauncher.launch(intent)
        }
    }

    private fun openCitizensWidget(widgetId: String) {
        startNamedActivity("CityzensActivity", "extra_citizens_widget_id" to widgetId)
    }

    private fun requestAuthentication() {
        // The authorization intent is built off the main thread. If an intent is produced, the
        // login is tracked and authLauncher runs only while the activity is resumed. If none is
        // produced, an error dialog is posted back to the UI thread.
        doAsync {
            (viewModel.getCityzensAccountManager().createAuthorizationIntent(openRegisterTab = false))?.let { intent ->
                viewModel.trackLogin("log in")
                launchActivityIfResumed(authLauncher, intent)
            } ?: runOnUiThread {
                DialogUtil.showMessageDialog(
                    this@VideoDetailsActivity,
                    R.string.premium_could_not_startup
                )
            }
        }
    }

    /**
     * Requests login when the user is not logged in, otherwise refreshes the premium status.
     * Returns the performed action for tracking.
     */
    private fun resolvePremiumAction(): String {
        // A null logged-in value counts as logged out, so the user is sent to authentication.
        return if (viewModel.getIsUserLoggedInLiveData().value != true) {
            requestAuthentication()
            "login"
        } else {
            viewModel.updatePremiumStatus(true)
            "subscription_offer"
        }
    }

    private fun handleDeepLinkExtras(bundle: Bundle) {
        val isPostRequiredButNotComposed = !bundle.getString("deep_link_extra_article_source").isNullOrEmpty()
        // The lock is set only when the bundle carries a non-empty article source.
        viewModel.screenNameLocked = isPostRequiredButNotComposed
        val articleLanguage: String? = bundle.getString("deep_link_extra_article_language")
        // A video id takes precedence over a video URL, and the language may be null for either.
        // When neither is present, a warning is logged and a dialog that finishes the activity is
        // shown.
        bundle.getString("extra_video_id")?.let { videoId ->
            viewModel.fetchVideoDetails(videoId, articleLanguage)
        } ?: bundle.getString("extra_video_url")?.let { videoUrl ->
            viewModel.fetchVideoDetailsByUrl(videoUrl, articleLanguage)
        } ?: run {
            McLog.logWarning("No EXTRA_VIDEO found in DEEP_LINK_EXTRAS! bundle: $bundle")
            showNoVideoErrorDialog()
        }
    }

    private fun restoreVideoItem(savedInstanceState: Bundle?): Boolean =
        savedInstanceState?.let { b ->
            if (Build.VERSION.SDK_INT >= 33) {
                b.getParcelable("extra_video_item", ArticleItemViewModel::class.java)
            } else {
                b.getParcelable<Parcelable>("extra_video_item") as? ArticleItemViewModel
            }?.let {
                // Returns false for a null bundle, a missing key or a value of another type.
                viewModel.selectArticleItem(it)
                true
            }
        } ?: false

    private fun expandAppBar() {
        // Scrolls the content to the top, then expands the app bar with animation, so the player
        // and the start of the article are both visible.
        binding.scrollView.fullScroll(View.FOCUS_UP)
        binding.topBar.appBar.setExpanded(true, true)
    }

    private fun bindClickListeners() {
        // Sends the title's current text to the view model as the clicked button label.
        binding.titleText.setOnClickListener { (it as TextView).text.toString().let { buttonText -> viewModel.onButtonClicked(buttonText) } }
        binding.topBar.placeholder.buttonText.setOnClickListener {
            // The placeholder's subscribe button goes through the automatic-time check before any
            // premium action.
            checkAutoTimeAndSubscribe()
        }
    }

    private fun setupArticleContentLayout() {
        binding.articleContent.run {
            articleContentLayoutListener = articleCallback
            // The YouTube helper holds the activity only weakly. Its screen-state changes are
            // routed to applyScreenOrientation, just like ORIENTATION_CHANGE callbacks.
            youTubeFullScreenHelper = YouTubeFullScreenHelper(WeakReference(this@VideoDetailsActivity)) { screenState ->
                applyScreenOrientation(screenState)
            }
            // When the emitter reports play, every embedded video is paused. A null emitter means
            // no listener is registered.
            getEventEmitter()?.on("play") {
                this.pauseAllVideos()
            }
        }
    }

    private fun loadArticleSource() {
        // The screen name is captured first, so an article-source extra on the intent can then
        // overwrite it and set the default destination.
        viewModel.captureScreenName()
        intent.getStringExtra("deep_link_extra_article_source")?.let { screenName ->
            viewModel.run {
                this.screenName = screenName
                setDefaultDestination(screenName)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.topBar.toolbar)
        // The default up and home buttons are hidden, so backImage is the only on-screen back
        // control.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)
        binding.topBar.backImage.setOnClickListener { navigateUpOrHome() }
        // Every offset change goes through updateToolbarForOffset, which acts only when the
        // two-thirds threshold is crossed.
        binding.topBar.appBar.addOnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
            updateToolbarForOffset(
                appBarLayout,
                i
            )
        }
    }

    private fun handleIntent(intent: Intent) {
        // An article item in the intent wins. Without one, deep-link extras trigger a fetch. With
        // neither, the not-found dialog finishes the activity.
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("extra_video_item", ArticleItemViewModel::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("extra_video_item") as? ArticleItemViewModel
        }?.let {
            viewModel.selectArticleItem(it)
        } ?: run {
            DeepLinkHelper.getDeepLinkExtras(intent)?.let { bundle ->
                handleDeepLinkExtras(bundle)
            } ?: showNoVideoErrorDialog()
        }
    }

    /**
     * As a property initializer, this is set when the activity is constructed, before onCreate
     * hands it to the article layout.
     */
    private val articleCallback: (ArticleContentCallback) -> Unit = { callback ->
        when(callback.callbackType) {
            // Pauses the top-bar player whenever an embedded video starts, so the two do not play
            // at once.
            ArticleContentCallbackType.VIDEO_STARTS_PLAYING -> videoView?.pause()
            ArticleContentCallbackType.LINK -> openLink(ArticleContentCallback.parseLink(callback.payload))
            ArticleContentCallbackType.LINK_ERROR -> binding.footerLinearLayout.showSnackbar(R.string.link_open_error)
            ArticleContentCallbackType.INSTAGRAM_LINK -> openInstagramLink(ArticleContentCallback.parseAuthorUrl(callback.payload).orEmpty())
            // RESULTS and FIXTURES fall back to the men's team id when no team id can be parsed
            // from the payload.
            ArticleContentCallbackType.RESULTS -> openTeamResults(ArticleContentCallback.parseTeamId(callback.payload) ?: TeamType.MENS.teamId)
            ArticleContentCallbackType.FIXTURES -> openTeamPage(ArticleContentCallback.parseTeamIdValue(callback.payload) ?: TeamType.MENS.teamId)
            ArticleContentCallbackType.LAST_RESULT_BUTTON -> openLastResult(ArticleContentCallback.parseLastResultButton(callback.payload))
            ArticleContentCallbackType.NEXT_FIXTURE -> openNextFixture(ArticleContentCallback.parseFixtureButton(callback.payload))
            ArticleContentCallbackType.TABLES -> openLeagueTables(ArticleContentCallback.parseTables(callback.payload))
            ArticleContentCallbackType.ORIENTATION_CHANGE -> applyScreenOrientation(ArticleContentCallback.parseOrientationChange(callback.payload))
            ArticleContentCallbackType.PREMIUM_VIDEO -> openPremiumVideo(ArticleContentCallback.parseVideoPremium(callback.payload))
            // Video event and progress logs are parsed from the payload and forwarded to tracking.
            // No navigation happens for them.
            ArticleContentCallbackType.VIDEO_EVENT_LOG -> {
                val extractedId = ArticleContentCallback.parseVideoEventLog(callback.payload)
                viewModel.trackVideo(extractedId.videoId, extractedId.action, extractedId.platform)
            }
            ArticleContentCallbackType.VIDEO_PROGRESS_LOG -> {
                val extractedId = ArticleContentCallback.parseVideoProgressLog(callback.payload)
                viewModel.trackVideoProgress(extractedId.videoId, extractedId.progress, extractedId.platform)
            }
            ArticleContentCallbackType.CITIZENS -> handleCitizensWidget(ArticleContentCallback.parseCitizensWidget(callback.payload))
            ArticleContentCallbackType.CITIZENS_TITLE -> handleCitizensTitle(ArticleContentCallback.parseCitizensWidget(callback.payload))
        }
    }

    private fun showBlacklistedCountryDialog() {
        DialogUtil.showMessageDialog(this, R.string.no_stream_error_as_platform_shutdowns)
    }

    private fun showConnectionErrorDialog() {
        DialogUtil.showMessageDialog(this, R.string.connection_lost)
    }

    private fun showNoVideoErrorDialog() {
        // Used when no video can be resolved. The callback finishes the activity, since the screen
        // has nothing to show.
        DialogUtil.showMessageDialog(this, messageResId = R.string.video_not_found_and_exit) { finishWithTransition() }
    }

    /**
     * The confirm action tracks the offer link and opens it. The cancel action does nothing.
     */
    private fun showSubscriptionDialog() = DialogUtil.showConfirmDialog(
        this,
        viewModel.getPremiumAccessButtonText(),
        {
            val link = getString(R.string.streaming_subscription_offer_deep_link_caption)
            viewModel.trackLink(link, "https://www.club.example/plus")
            openUrl("https://www.club.example/plus")
        },
        {
        }
    )

    private fun showAuthorizationErrorDialog() {
        DialogUtil.showMessageDialog(this, R.string.verify_credentials_or_subscription)
    }

    private fun showTimeSetManuallyDialog() {
        DialogUtil.showMessageDialog(this, R.string.set_automatic_time, R.string.disable_set_manual_time)
    }

    private fun showAutoTimeErrorDialog() {
        // Shows the same message as showTimeSetManuallyDialog. It serves the navigation event,
        // while the other serves the premium-access action.
        DialogUtil.showMessageDialog(this, R.string.set_automatic_time, R.string.disable_set_manual_time)
    }

    private fun showNoSubscriptionDialog() {
        DialogUtil.showMessageDialog(this, R.string.no_premium_found)
    }

    private fun checkAutoTimeAndSubscribe() {
        // The global automatic-time setting must be 1. Any other value shows the time dialog
        // instead of starting the premium flow.
        val isAutoTimeOn = Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME) == 1
        if (isAutoTimeOn) {
            // Clicks made while loading is in progress are dropped, so a second request is not
            // started on top of the first.
            if (viewModel.isLoading().value == true) return
            // resolvePremiumAction runs first, starting login or a status update, and its returned
            // label is then passed to the view model.
            viewModel.onSubscribeClicked(resolvePremiumAction())
        } else {
            showTimeSetManuallyDialog()
        }
    }

    private fun disableLayoutTransitions() {
        layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
        // The same instance is reassigned to both containers after the type change.
        binding.articleContent.layoutTransition = layoutTransition
        binding.contentLinearLayout.layoutTransition = layoutTransition
    }

    private fun enableLayoutTransitions() {
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.articleContent.layoutTransition = layoutTransition
        binding.contentLinearLayout.layoutTransition = layoutTransition
    }

    private fun addLayoutTransitionListener(isExpanded: Boolean) {
        // The previous listener is removed, so only the one for the latest expanded state reacts.
        transitionListener?.let { layoutTransition.removeTransitionListener(it) }
        val listener = object : LayoutTransition.TransitionListener {
            // Fires for every transition type the shared LayoutTransition runs, not only CHANGING.
            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int,
            ) {
                // After a collapse, secondView reappears, and the app bar is expanded again if
                // details are still loading.
                if (!isExpanded) {
                    binding.secondView.visibility = View.VISIBLE
                    if (viewModel.getIsDetailsLoadingLiveData().value == true) {
                        expandAppBar()
                    }
                } else {
                    binding.secondView.visibility = View.GONE
                }
            }

            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int,
            ) {
                // secondView is hidden whenever any transition starts, whatever the expanded
                // state.
                binding.secondView.visibility = View.GONE
            }
        }
        transitionListener = listener
        layoutTransition.addTransitionListener(listener)
    }
}
