/*
 * Runs the match day screen for one fixture: a collapsing header with the score and a video
 * player, a tab strip kept in step with a ViewPager, and dialogs for sign-in and premium access.
 * Setup runs in onCreate. It subscribes to the view model's LiveData and flows, builds the views
 * and tabs, reads the fixture from the launching intent, and registers fragment result listeners.
 * The view model sends events and premium-access actions back through flows, which this activity
 * turns into player calls, dialogs or launches of the authorization and subscription activities. A
 * broadcast receiver, registered only between onResume and onPause, passes live game overview
 * updates to the view model.
 */
package com.valberex.mancityapp.android.mdc

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.viewpager.widget.ViewPager
import com.brightcove.cast.GoogleCastComponent
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.adapter.MatchDayViewPagerAdapter
import com.valberex.mancityapp.android.mdc.databinding.ActivityMatchDayBinding
import com.valberex.mancityapp.android.mdc.image.FullScreenImageFragment
import com.valberex.mancityapp.android.mdc.receiver.GameOverviewAblyReceiver
import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel
import com.valberex.mancityapp.android.mdc.viewmodel.MdcEvent
import com.valberex.mancityapp.android.mdc.viewmodel.UiState
import com.valberex.mancityapp.android.media.isCastAvailable
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.MatchDayTabType
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.cityzens.common.account.AccountManager
import com.cyralin.cityzens.common.authorization.manager.AuthorizationManager
import com.cyralin.ui.TabLayoutSelectedListener
import com.cyralin.ui.component.TabViewComponent
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.getDrawableCompat

import com.cyralin.ui.extensions.repeatOnCreated
import com.cyralin.ui.loadImage
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.dpToPxInt
import com.cyralin.ui.util.LoadingColor as loadingColor
import com.cyralin.ui.util.openUrl
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.showLoadingView
import com.cyralin.ui.util.startActivityForResultIfResumed
import com.cyralin.utils.orFalse
import com.cyralin.video.BackgroundVideoPlaybackActivity
import com.cyralin.video.PremiumAccessCallbackAction
import com.cyralin.video.viewmodel.IBrightcoveCastViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MatchDayActivity :
    BackgroundVideoPlaybackActivity(),
    KoinComponent {

    /**
     * The three overridden properties below all return this one Koin view model, so screen state,
     * analytics and cast control share a single instance.
     */
    private val viewModelDelegate: MatchDayViewModel by viewModel()
    private val accountManagerDelegate: AccountManager by inject()
    private val authorizationManagerDelegate: AuthorizationManager by inject()

    override val viewModel: MatchDayViewModel
        get() = viewModelDelegate

    override val analyticsViewModel: AnalyticsViewModel
        get() = viewModel

    override val castViewModel: IBrightcoveCastViewModel
        get() = viewModel

    /**
     * Set in setupBinding. Reading it earlier throws, which is why onCreate only touches it after
     * super.onCreate.
     */
    private lateinit var binding: ActivityMatchDayBinding

    /**
     * Registered as a field initializer because result launchers have to be registered before the
     * activity reaches STARTED. On any non-OK result the authorization state is reset and playback
     * resumes, so the player does not stay paused after a cancelled sign-in.
     */
    private val authorizationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            finishAuthorizationAndUpdateSubscription(result.data)
        } else {
            viewModel.resetAuthorization()
            resumePlayer()
            McLog.instance.logError("Authorization result returned code ${ActivityResult.resultCodeToString(result.resultCode)}")
        }
    }

    /**
     * On success, premium content is unlocked in the view model. On any other code, playback
     * resumes and only a warning is logged, because a user backing out of the subscription screen
     * is expected.
     */
    private val subscriptionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.unlockPremiumContent()
        } else {
            resumePlayer()
            McLog.instance.logWarning("SubscriptionActivity returned code ${ActivityResult.resultCodeToString(result.resultCode)}")
        }
    }

    /**
     * Broadcasts are forwarded only after the first overview has loaded. orFalse treats a null
     * LiveData value as false, so updates that arrive before that load are dropped.
     */
    private val overviewReceiver = GameOverviewAblyReceiver { gameOverview ->
        if (viewModel.overviewLoaded.value.orFalse()) {
            viewModel.onGameOverviewResult(gameOverview)
            McLog.instance.logDebug("GameOverview has been updated via Ably. Match time: ${gameOverview.matchTime}")
        }
    }

    /**
     * Created once in setupTabs and kept across calls. It is nullable so onDestroy can call
     * clearFragments without assuming the tabs were ever set up.
     */
    private var viewPagerAdapter: MatchDayViewPagerAdapter? = null

    val viewPager: ViewPager
        get() = binding.viewPager

    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_day)
        // The player view lives inside the score header's included layout and must be attached
        // before any video is loaded into it.
        attachPlayerView(binding.scoreBinding.videoView)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, the LiveData bound in the layout would not push updates to
        // the views.
        binding.lifecycleOwner = this
    }

    /**
     * A true value shows the loading view over footerLayout (the root) and false removes it.
     * Driven by the isLoading LiveData.
     */
    private fun showLoading(isLoading: Boolean) = with(binding) {
        when {
            isLoading -> footerLayout.showLoadingView(loadingColor)
            else -> footerLayout.removeLoadingView()
        }
    }

    private fun handleEvent(event: MdcEvent) {
        when (event) {
            MdcEvent.ResumePlayer -> resumePlayer()
            is MdcEvent.UpdateVideoPlayer -> {
                // An UpdateVideoPlayer event with an empty id is ignored. Otherwise the main image
                // is marked loaded before the video is loaded.
                if (event.videoId.isNotEmpty()) {
                    setPlayerActive()
                    playerManager().loadVideo(event.videoId)
                }
            }
            MdcEvent.AutoTimeError -> showTimeSetManuallyError()
            is MdcEvent.SignIn -> openLoginPageOrUpdatePremiumStatus(event.isUserLoggedIn)
            MdcEvent.AuthorizationError -> showAuthorizationFailure()
        }
    }

    /**
     * A logged-in user is not sent to login again. Instead the subscription status is fetched
     * again, with true passed as its argument, and handed to the view model.
     */
    private fun openLoginPageOrUpdatePremiumStatus(isUserLoggedIn: Boolean) {
        if (!isUserLoggedIn) {
            openLoginPage()
        } else {
            lifecycleScope.launch {
                viewModel.updatePremiumStatus(accountManagerDelegate.getSubscriptionStatus(true))
            }
        }
    }

    private fun openLoginPage() {
        lifecycleScope.launch {
            // getAuthorizationIntent is suspending, so it runs in lifecycleScope. A null intent is
            // reported as an authorization error instead of being launched.
            val authorizationIntent = authorizationManagerDelegate.getAuthorizationIntent(isRegistration = false)
            if (authorizationIntent == null) {
                viewModel.onAuthorizationError()
            } else {
                // withResumed suspends until the activity is resumed, so the login screen is never
                // started while this activity is in the background.
                withResumed { startActivityForResultIfResumed(authorizationLauncher, authorizationIntent) }
            }
        }
    }

    private fun finishAuthorizationAndUpdateSubscription(intent: Intent?) = lifecycleScope.launch {
        // The result data from the login activity is passed straight through. The view model
        // decides what follows from the Boolean result.
        val isAuthorizationFinished = accountManagerDelegate.finishAuthorization(intent)
        viewModel.handleAuthResult(isAuthorizationFinished)
    }

    private fun openSubscriptionPage() {
        // The premium feature flag decides between starting the subscription activity through its
        // intent action and showing the confirm dialog that links to the premium page.
        if (viewModel.isPremiumFeatureEnabled) {
            val intent = Intent(SUBSCRIPTION_ACTIVITY_ACTION, null)
            subscriptionLauncher.launch(intent)
        } else {
            showSubscriptionDialog()
        }
    }

    private fun openCommentaryUrl(url: String) {
        when {
            url.isEmpty() -> McLog.instance.logError("Cannot open empty commentary URL")
            else -> {
                // The skip flag is set before openUrl so it is already in effect when the browser
                // takes the foreground.
                setSkipBackgroundPlayback(true)
                openUrl(url)
            }
        }
    }

    private fun resumePlayer() {
        // Emits PLAY through the player's event emitter. It does nothing when there is no emitter.
        getEventEmitter()?.emit(EventType.PLAY)
    }

    /**
     * Builds the analytics page name as pageTitle + "_" + a tab suffix. For example, with a
     * pageTitle of "MatchDay", position 0 gives "MatchDay_commentary". Positions 1 and 2 use the
     * view model's line-up and stats keys. Any other position, including null, gives
     * "MatchDay_scores".
     */
    private fun getDestinationFromTabPosition(position: Int?): String {
        val suffix = when (position) {
            POSITION_COMMENTARY -> POSITION_COMMENTARY_NAME
            POSITION_LINE_UP -> viewModel.lineUpsKey
            POSITION_STATISTICS -> viewModel.statsKey
            else -> SCORES_NAME
        }
        return viewModel.pageTitle + "_" + suffix
    }

    /**
     * Loads the fixture passed with the intent. Without one an error dialog is shown
     * whose button closes the screen.
     */
    private fun loadFixtureFromIntent() {
        // On API 33 and newer, the typed getParcelableExtra overload is used. Older versions read
        // an untyped Parcelable and safe-cast it, so an extra of the wrong type becomes null
        // instead of throwing.
        val fixtureItemViewModel = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_FIXTURE_ITEM, FixtureItemViewModel::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_FIXTURE_ITEM) as? FixtureItemViewModel
        }
        val loaded = fixtureItemViewModel?.let {
            // A fixture with a live video id marks the player active before the view model
            // receives the fixture.
            if (!it.liveVideoId.isNullOrEmpty()) {
                setPlayerActive()
            }

            viewModel.setFixtureItem(it)
            // The playback info is replaced with a copy that carries this fixture, so the
            // background playback code sees the same item as the view model.
            setPlaybackInfo(getPlaybackInfo().copy(fixtureItem = it)) != null
        } ?: false

        // Reached when the extra is missing or has the wrong type. The dialog's only action closes
        // the screen.
        if (loaded == false) {
            McLog.instance.logError("Cannot load MDC due to missing fixture item! Did you forget to set it?")
            DialogUtil.showMessageDialog(
                this,
                R.string.mdc_missing_fixture_error,
                positiveButtonCallback = { finish() }
            )
        }
    }

    private fun setupAppBarListener() {
        with(binding) {
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val scrollRange = Math.abs(verticalOffset)
                // The toolbar score appears once the collapsing header is within 65dp of fully collapsed
                val totalScrollRange = appBarLayout.totalScrollRange - this@MatchDayActivity.dpToPxInt(65)
                // Example: a totalScrollRange of 600px at density 2 gives a threshold of 600 - 130
                // = 470px. Scrolling to 500px shows the toolbar score and hides the large one;
                // INVISIBLE keeps its layout space. The second branch runs only while the toolbar
                // score is visible, so scrolling back swaps them once rather than on every offset
                // change.
                when {
                    scrollRange > totalScrollRange -> {
                        toolbarScoreBinding.rootLayout.visibility = View.VISIBLE
                        scoreBinding.containerLayout.visibility = View.INVISIBLE
                    }
                    toolbarScoreBinding.rootLayout.visibility == View.VISIBLE -> {
                        toolbarScoreBinding.rootLayout.visibility = View.INVISIBLE
                        scoreBinding.containerLayout.visibility = View.VISIBLE
                    }
                }
            })

            // With the override enabled, the bar stays in the lifted state set on the next line
            // whatever the scroll position.
            appBarLayout.setLiftableOverrideEnabled(true)
            appBarLayout.setLifted(true)
        }
    }

    private fun setPlayerActive() {
        viewModel.mainImageLoaded.set(true)
    }

    private fun setupTabs() {
        // One tab is added per MatchDayTabType entry, in declaration order. The adapter receives
        // the same list, so tab positions and page positions match, and the position constants in
        // the companion object are compared against those positions.
        MatchDayTabType.entries.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(TabViewComponent(this, it.tabName, R.color.tab_text_color)))
        }
        if (viewPagerAdapter == null) {
            viewPagerAdapter = MatchDayViewPagerAdapter(supportFragmentManager, MatchDayTabType.entries)
        }
        binding.viewPager.setAdapter(viewPagerAdapter)
    }

    private fun setupTabLayoutListeners() {
        // Each selection is tracked first. The pager is moved only if it is on a different page.
        // When a swipe selects the tab from onPageSelected, the positions are already equal, so
        // the two listeners do not trigger each other in a loop.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayoutSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                viewModel.trackMainTabClick(
                    position = tab.position,
                    getTabName = { tabPosition -> getCategoryNameFromTabPosition(tabPosition) },
                    getPageName = { tabPosition -> getDestinationFromTabPosition(tabPosition) }
                )
                if (binding.viewPager.currentItem != tab.position) {
                    val currentPosition = tab.position
                    binding.viewPager.setCurrentItem(currentPosition, true)
                    // Called after the page change, so the newly shown page's scroll listener is
                    // the one that receives onScrollContent.
                    viewPagerAdapter?.getScrollContentListener(currentPosition)?.onScrollContent()
                }
                // Forces the coordinator layout to measure and draw again after the tab change.
                binding.coordinatorLayout.invalidate()
                binding.coordinatorLayout.requestLayout()
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                viewModel.recordSwipeState(state, viewModel.positions)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page name is built lazily through getDestinationFromTabPosition. The
                // matching tab is then selected so the tab strip follows swipes.
                viewModel.trackSwipe(position) { getDestinationFromTabPosition(it) }
                binding.tabLayout.getTabAt(position)?.run(TabLayout.Tab::select)
            }
        })
    }

    /**
     * Returns an empty string when there is no tab at the position or its custom view is not a
     * TextView.
     */
    private fun getCategoryNameFromTabPosition(position: Int): String {
        val view = binding.tabLayout.getTabAt(position)?.customView as? TextView
        return view?.text?.toString() ?: ""
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar).apply {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    private fun setupViews() {
        // Tapping the header's premium segment starts the sign-in flow. The result comes back
        // later as an MdcEvent.SignIn event.
        binding.scoreBinding.cityPlusSegment.setOnClickListener { viewModel.startSignInFlow() }
        setupActionBar()
        setupAppBarListener()
        // Tabs are created before their listeners are attached.
        setupTabs()
        setupTabLayoutListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays the content out edge to edge. The status bar height is then taken up by the inset
        // view bound on the next line.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        bindStatusBarInsetsHeight(binding.statusBarInsetsView)
        // Observers are registered before the fixture is loaded, so state the view model publishes
        // while handling the fixture reaches the UI.
        subscribeToViewModelUpdates()
        setupViews()
        loadFixtureFromIntent()
        registerFragmentResultListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The cast button is added only when the fixture has a live video id and casting is
        // available. Otherwise the menu is left as the superclass builds it.
        return if (viewModel.fixtureItem?.liveVideoId != null && isCastAvailable()) {
            super.onCreateOptionsMenu(menu)
            GoogleCastComponent.setUpMediaRouteButton(this, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and releases the fragments the adapter holds.
        viewPagerAdapter?.clearFragments()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                onNavigationBackPressed()
            }
        }
        // The Home case is handled here, but the superclass still receives the item and provides
        // the return value.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Has to stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(overviewReceiver)
        McLog.instance.logDebug("Unregister Ably GameOverview BroadcastReceiver - MDC")
    }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered, so only
        // "GameOverview" broadcasts sent from inside this app reach the receiver.
        ContextCompat.registerReceiver(
            this,
            overviewReceiver,
            IntentFilter(GAME_OVERVIEW_ACTION_STR),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        McLog.instance.logDebug("Register Ably GameOverview BroadcastReceiver - MDC")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the overview is fresh
        // before the receiver starts applying live updates.
        viewModel.refreshGameOverview()
    }

    private fun showAuthorizationFailure() {
        DialogUtil.showMessageDialog(this, R.string.authorization_failure_message)
    }

    private fun showBlacklistedCountryError() {
        DialogUtil.showMessageDialog(this, R.string.blacklisted_country_message)
    }

    private fun showConnectionError() {
        DialogUtil.showMessageDialog(this, R.string.connection_error_message)
    }

    private fun showSubscriptionDialog() {
        // A null dialog message is shown as empty text. The negative button does the same as a
        // failed authorization: it resets the authorization state and resumes playback.
        DialogUtil.showConfirmDialog(
            context = this,
            message = viewModel.iapDialogMessage.orEmpty(),
            positiveButtonCallback = {
                val seeUrlResource = getString(R.string.premium_link_title)
                viewModel.trackLink(seeUrlResource, PREMIUM_ABOUT_URL)
                openUrl(PREMIUM_ABOUT_URL)
            },
            negativeButtonCallBack = {
                viewModel.resetAuthorization()
                resumePlayer()
            }
        )
    }

    private fun showAuthorizationError() {
        DialogUtil.showMessageDialog(this, R.string.authorization_error_message)
    }

    private fun showTimeSetManuallyError() {
        // The only dialog here that shows both a title and a message.
        DialogUtil.showMessageDialog(
            this,
            R.string.time_set_manually_message,
            R.string.time_set_manually_title
        )
    }

    private fun showNoPremiumSubscriptionError() {
        DialogUtil.showMessageDialog(this, R.string.no_premium_subscription_message)
    }

    override fun videoSetCallback(): (Video) -> Unit {
        // The base class invokes the returned lambda when a video is set. A still URL passed in
        // the intent is saved to the view model first, so it takes priority over the video's own
        // still image.
        return { video: Video ->
            intent?.let {
                val stillUrl = it.getStringExtra(EXTRA_MDC_VIDEO_STILL_URL)
                stillUrl?.let { url -> viewModel.videoStillUrl = url }
            }
            // The title is chosen in this order: the cast title, then the video name, then "Home v
            // Away " built from the fixture when the name is empty. Example: "City v United ". The
            // title is null when all three are missing.
            setPlaybackInfo(run {
                val currentPlaybackInfo = getPlaybackInfo()
                val title = viewModel.getCastTitle()
                    ?: video.name.orEmpty().ifEmpty { viewModel.fixtureItem?.run { "${homeTeam.name} v ${awayTeam.name} " } }
                // The view model's still URL is used if set. Otherwise the video's stillImageUri
                // is converted to a string.
                val stillUrl = viewModel.videoStillUrl ?: video.stillImageUri.toString()
                currentPlaybackInfo.copy(subTitle = title, bitmap = stillUrl)
            })
            // Playback info is updated before the base callback runs, so the base class sees the
            // new title and image.
            super.videoSetCallback().invoke(video)
        }
    }

    override fun currentVideoId(): String {
        // Returns an empty string when the view model has no video.
        return viewModel.getVideo()?.id.orEmpty()
    }

    private fun openFullScreenImage(url: String) {
        when {
            url.isEmpty() -> McLog.instance.logError("Cannot open FullScreen Image. Image URL is empty")
            else -> {
                val fragmentManager = supportFragmentManager

                // Shared by both commit attempts so they build identical transactions. Adding to
                // the back stack lets Back remove the full-screen image.
                val applyTransaction: FragmentTransaction.() -> Unit = {
                    setCustomAnimations(
                        R.anim.bottom_open,
                        R.anim.bottom_close,
                        R.anim.bottom_pop_open,
                        R.anim.bottom_pop_close
                    )
                    replace(R.id.fragment_container, FullScreenImageFragment.newInstance(url))
                    addToBackStack("")
                }

                try {
                    // commit throws IllegalStateException once the activity's state has been
                    // saved. In that case a new transaction is committed with
                    // commitAllowingStateLoss, and the image still opens.
                    fragmentManager.beginTransaction()
                        .apply(applyTransaction)
                        .commit()
                } catch (exception: IllegalStateException) {
                    fragmentManager.beginTransaction()
                        .apply(applyTransaction)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    private fun registerFragmentResultListeners() {
        // Listeners are tied to this activity's lifecycle, so results are delivered only while it
        // is at least started. A missing URL becomes an empty string, which the handlers log and
        // ignore.
        supportFragmentManager.setFragmentResultListener(
            OPEN_EXTERNAL_KEY,
            this
        ) { key, bundle ->
            if (key == OPEN_EXTERNAL_KEY) {
                val url = bundle.getString(EXTERNAL_URL_KEY).orEmpty()
                openCommentaryUrl(url)
            }
        }

        supportFragmentManager.setFragmentResultListener(
            OPEN_IMAGE_KEY,
            this
        ) { key, bundle ->
            if (key == OPEN_IMAGE_KEY) {
                val url = bundle.getString(IMAGE_URL_KEY).orEmpty()
                openFullScreenImage(url)
            }
        }
    }

    private fun subscribeToViewModelUpdates() {
        // Loading uses LiveData. The other streams are flows, each collected in its own coroutine
        // by repeatOnCreated.
        viewModel.isLoading.observe(
            this,
            this::showLoading
        )

        repeatOnCreated {
            viewModel.mainImageUrlState
                .collect(::loadMatchDayImage)
        }

        repeatOnCreated {
            viewModel.uiState.collect(::updateScoreView)
        }

        repeatOnCreated {
            viewModel.playerEventsFlow.collect(::handlePremiumAccessAction)
        }

        repeatOnCreated {
            viewModel.eventsFlow.collect(::handleEvent)
        }
    }

    /**
     * The placeholder drawable is resolved from the footer layout's context.
     */
    private fun loadMatchDayImage(url: String) {
        binding.scoreBinding.matchDayImage.loadImage(
            this,
            url,
            binding.footerLayout.context.getDrawableCompat(R.drawable.image_placeholder),
            false
        )
    }

    private fun updateScoreView(uiState: UiState) = with(binding.scoreBinding) {
        // Example: a logged-in user without a subscription gets the bottom text hidden and the
        // subscribe button shown with the label from the state.
        cityPlusBottomText.isVisible = !uiState.isUserLoggedIn
        cityPlusSegment.isVisible = uiState.isCityPlusSectionVisible
        cityPlusSubscribeButton.isVisible = !uiState.userHasSubscription
        cityPlusSubscribeButton.text = uiState.cityPlusButtonLabel
    }

    private fun handlePremiumAccessAction(action: PremiumAccessCallbackAction) = when (action) {
        PremiumAccessCallbackAction.CONNECTION_ERROR -> showConnectionError()
        PremiumAccessCallbackAction.AUTHORIZATION_ERROR -> showAuthorizationError()
        PremiumAccessCallbackAction.TIME_SET_MANUALLY_ERROR -> showTimeSetManuallyError()
        PremiumAccessCallbackAction.OPEN_SUBSCRIPTION_PAGE -> openSubscriptionPage()
        PremiumAccessCallbackAction.NO_PREMIUM_SUBSCRIPTION_FOUND -> showNoPremiumSubscriptionError()
        PremiumAccessCallbackAction.BLACKLISTED_COUNTRY -> showBlacklistedCountryError()
        else -> Unit
    }

    companion object {
        /**
         * Tab positions, checked only in getDestinationFromTabPosition. Any other position counts
         * as the scores page.
         */
        private const val POSITION_COMMENTARY = 0
        private const val POSITION_COMMENTARY_NAME = "commentary"

        private const val POSITION_LINE_UP = 1

        private const val POSITION_STATISTICS = 2

        private const val SCORES_NAME = "scores"

        private const val EXTRA_FIXTURE_ITEM = "extra_fixture_item"
        private const val EXTRA_MDC_VIDEO_STILL_URL = "extra_mdc_video_still_url"
        private const val SUBSCRIPTION_ACTIVITY_ACTION = "cyralin.intent.action.view.SubscriptionActivity"
        private const val GAME_OVERVIEW_ACTION_STR = "GameOverview"
        private const val PREMIUM_ABOUT_URL = "https://www.club.example/premium"

        /**
         * Fragment result keys. A result is delivered only when it is set under exactly the same
         * key string.
         */
        private const val OPEN_EXTERNAL_KEY = "com.valberex.mancityapp.android.mdc.tabs.commentaries.OPEN_EXTERNAL"
        private const val EXTERNAL_URL_KEY = "com.valberex.mancityapp.android.mdc.tabs.commentaries.EXTERNAL_URL"
        private const val OPEN_IMAGE_KEY = "com.valberex.mancityapp.android.mdc.tabs.commentaries.OPEN_IMAGE"
        private const val IMAGE_URL_KEY = "com.valberex.mancityapp.android.mdc.tabs.commentaries.IMAGE_URL"
    }
}
