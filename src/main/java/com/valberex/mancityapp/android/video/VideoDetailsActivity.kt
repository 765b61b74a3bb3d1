/*
 * Hosts a video details screen: a video player over an article body, backed by
 * VideoDetailsViewModel. onCreate takes the video from saved state or from the intent extras, then
 * wires the toolbar, the article content, the click listeners and the view-model observers in that
 * order. The view model drives the screen through LiveData, one-shot events and an
 * ObservableBoolean, and the activity maps them to layout changes, dialogs or the login flow. The
 * app bar's collapse state sets isExpanded, which in turn decides the shape of the options menu.
 * onNewIntent either takes a subscription-purchase result or loads a new video into the same
 * instance.
 */
package com.valberex.mancityapp.android.video

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.brightcove.cast.GoogleCastComponent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.valberex.mancityapp.android.common.extensions.orFalse
import com.valberex.mancityapp.android.commonui.base.screen.BaseViewModel
import com.valberex.mancityapp.android.commonui.base.screen.Screen
import com.valberex.mancityapp.android.commonui.base.screen.ScreenType
import com.valberex.mancityapp.android.commonui.base.screen.navigateBack
import com.valberex.mancityapp.android.commonui.component.html.HtmlTextView
import com.valberex.mancityapp.android.commonui.util.DialogUtils
import com.valberex.mancityapp.android.commonui.util.applyOpenTransition
import com.valberex.mancityapp.android.commonui.util.applyScrollHandling
import com.valberex.mancityapp.android.commonui.util.canStartActivity
import com.valberex.mancityapp.android.commonui.util.clearStatus
import com.valberex.mancityapp.android.commonui.util.currentOrientation
import com.valberex.mancityapp.android.commonui.util.defaultStatus
import com.valberex.mancityapp.android.commonui.util.finishActivity
import com.valberex.mancityapp.android.commonui.util.getOrientationOf
import com.valberex.mancityapp.android.commonui.util.getUri
import com.valberex.mancityapp.android.commonui.util.isUniversalLink
import com.valberex.mancityapp.android.commonui.util.openInstagram
import com.valberex.mancityapp.android.commonui.util.openUrl
import com.valberex.mancityapp.android.commonui.util.setOrientation
import com.valberex.mancityapp.android.commonui.util.setStatus
import com.valberex.mancityapp.android.commonui.util.setupScrollView
import com.valberex.mancityapp.android.commonui.util.startForResult
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.youtube.YouTubeFullScreenHelper
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.ArticleItem
import com.valberex.mancityapp.android.preference.PreferenceStore
import com.valberex.mancityapp.android.video.databinding.VideoDetailsBinding
import com.valberex.mancityapp.android.video.viewmodel.VideoDetailsViewModel
import java.lang.ref.WeakReference
import kotlin.math.abs
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.share
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

@Screen(name = "video_details", contentType = ScreenType.CITY_TV)
class VideoDetailsActivity : BaseActivity(), KoinComponent {

    /**
     * Assigned in setupBinding; every method that touches a view reads it, so none of them may run
     * before that call.
     */
    private lateinit var binding: VideoDetailsBinding
    override val viewModel: VideoDetailsViewModel by viewModel()
    /**
     * Starts true to match an expanded app bar; onAppBarOffsetChanged updates it and
     * onPrepareOptionsMenu reads it.
     */
    private var isExpanded = true
    /**
     * Kept so onDestroy can detach the same callback from the view model's playerCollapsed.
     */
    private var playerCollapsedCallback: Observable.OnPropertyChangedCallback? = null
    private val preferences: PreferenceStore by inject()

    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_details)
        setupVideoPlayer(binding.videoDetailsTopBarIncluded.videoDetailsVideoPlayer)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun getPageViewModel(): BaseViewModel? = viewModel

    /**
     * Registers all LiveData observers with this activity as lifecycle owner, so they stop
     * delivering once it is destroyed.
     */
    override fun observeViewModel() = with(viewModel) {
        super.observeViewModel()
        loading.observe(this@VideoDetailsActivity, ::onLoadingChanged)
        articleDetails.observe(this@VideoDetailsActivity, ::onArticleDetailsLoaded)
        rootViewState.observe(this@VideoDetailsActivity, ::updateRootViewState)
        premiumAccessAction.observeEvent(this@VideoDetailsActivity, ::handlePremiumAccessAction)
        showSignIn.observeEvent(this@VideoDetailsActivity, ::showSignInPrompt)

        playerCollapsed.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Ignores changes whose sender is not an ObservableBoolean.
                val playerCollapsed = (sender as? ObservableBoolean)?.get() ?: return
                // A true value gives the container WRAP_CONTENT height; false gives the fixed
                // video_player_collapsed_height dimension, converted to whole pixels.
                binding.videoDetailsContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        if (playerCollapsed) LinearLayout.LayoutParams.WRAP_CONTENT else resources.getDimension(R.dimen.video_player_collapsed_height).toInt())
            }
        }.also { playerCollapsedCallback = it })
    }

    /**
     * Returns an empty string when the view model has no video yet.
     */
    override fun getVideoId2() = viewModel.video?.id.orEmpty()

    private fun updateRootViewState(loaded: Boolean) {
        // A loaded state applies the default status to the root view; any other state clears it.
        binding.rootView.run { if (loaded) setStatus(defaultStatus()) else clearStatus() }
    }

    private fun handlePremiumAccessAction(action: PremiumAccessAction?) {
        when (action) {
            // A null action only logs an error, so no dialog or navigation happens.
            null -> McLog.e("Error: Received null PremiumAccessAction!")
            PremiumAccessAction.CONNECTION_ERROR -> showConnectionErrorDialog()
            PremiumAccessAction.AUTHORIZATION_ERROR -> showAuthorizationErrorDialog()
            PremiumAccessAction.OPEN_SUBSCRIPTION_PAGE -> openSubscriptionPurchase()
            PremiumAccessAction.NO_PREMIUM_SUBSCRIPTION_FOUND -> showNoPremiumSubscriptionDialog()
            PremiumAccessAction.BLACKLISTED_COUNTRY -> showBlacklistedCountryDialog()
        }
    }

    private fun showSignInPrompt(show: Boolean) {
        DialogUtils.showDialog(this, R.string.video_sign_in_prompt, { finishActivity() })
    }

    /**
     * getLoginIntent runs on a background thread through doAsync; only the failure dialog hops
     * back to the UI thread with runOnUiThread.
     */
    private fun startLoginFlow() {
        doAsync {
            val loginIntent = viewModel.userProfile.getLoginIntent(false)
            if (loginIntent == null) {
                runOnUiThread {
                    DialogUtils.showDialog(this@VideoDetailsActivity, R.string.error_login_failed)
                }
            } else {
                // The click is tracked only when a login intent exists, just before it is
                // launched.
                viewModel.trackLoginClick("log in")
                // The result returns through onActivityResult, matched by REQUEST_CODE_LOG_IN.
                startForResult(loginIntent, REQUEST_CODE_LOG_IN)
            }
        }
    }

    private fun openSubscriptionPurchase() {
        // With no profileId, nothing opens and an error is logged.
        viewModel.userProfile.profileId?.let { profileId ->
            openUrl(profileId)
        } ?: McLog.e("Cannot open subscription purchase URL without user profileID - check if profileId is saved?")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful login result is handled here; any other request code or result code
        // goes to super.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOG_IN) {
            // A successful result with no data Intent is logged and not passed to the view model.
            data?.let { viewModel.handleAuthorizationResult(it) }
                    ?: McLog.e("Authorization result Intent is null!")
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent, so a recreated activity keeps the item it was showing
        // instead of reloading from the original extras.
        if (!restoreVideoItem(savedInstanceState)) {
            val intent = intent
            handleIntentExtras(intent)
        }
        this.setupToolbar()
        this.setupArticleContent()
        this.setupClickListeners()
        this.observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.video_details, menu)
        // The cast button is set up only when casting is available and loading is not known to be
        // in progress.
        if (isCastAvailable && !viewModel.loading.value.orFalse()) {
            GoogleCastComponent.setUpMediaRouteButton(this, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this activity, and the callback captures this activity's
        // binding; removing it stops a retained view model from holding a destroyed activity.
        playerCollapsedCallback?.let { with(viewModel) { playerCollapsed.removeOnPropertyChangedCallback(it) } }
        playerCollapsedCallback = null
        viewModel.onViewDestroyed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Extra names a subscription-purchase outcome; when it is absent or unknown, the intent is
        // treated as a request for a new video.
        val result = intent.getStringExtra(EXTRA_ITEM_SUBSCRIPTION_PURCHASE_RESULT)
        when (result) {
            INTENT_EXTRA_RESULT_SUCCESS -> {
                viewModel.premiumUnlocked = false
                return
            }
            INTENT_EXTRA_RESULT_CANCEL -> {
                McLog.d("Subscription process cancelled")
                // Cancel only logs, leaving the current video and intent as they are.
                return
            }
            INTENT_EXTRA_RESULT_LOGOUT -> {
                onLogout()
                return
            }
            else -> {
                // Replacing the stored intent makes later reads of intent see the new extras; the
                // video is then reloaded from them.
                setIntent(intent)
                handleIntentExtras(intent)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.articleShare) {
            val shareUrl = viewModel.articleDetails.value?.shareUrl
            // Sharing is skipped when there is no URL or it is empty, and the share is tracked
            // only after it is started.
            shareUrl?.takeIf { it.isNotEmpty() }?.let { this.share(it); viewModel.shareVideo() }
        } else if (itemId == R.id.removeVideo) {
            viewModel.onRemoveVideo()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // invalidateOptionsMenu in onAppBarOffsetChanged rebuilds the menu from the XML, so the
        // full menu comes back once the bar expands again.
        if (!isExpanded) {
            menu.findItem(R.id.articleShare).apply { setIcon(R.drawable.share_icon) }
            menu.removeItem(R.id.removeVideo)
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so it is saved with the rest of the state; restoreVideoItem reads
        // the same key.
        viewModel.videoItem?.let { outState.putParcelable(EXTRA_VIDEO_ITEM, it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns true only when a saved bundle holds a non-null item, so a bundle without the key
     * still falls back to the intent.
     */
    private fun restoreVideoItem(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState != null) {
            val videoItem = savedInstanceState.getParcelable<ArticleItem>(EXTRA_VIDEO_ITEM)
            videoItem?.let {
                viewModel.videoItem = it
                return true
            }
        }
        return false
    }

    private fun resetScrollPosition() {
        // Expands the app bar with animation before the scroll view's own handling is applied.
        binding.videoDetailsTopBarIncluded.videoDetailsAppBar.setExpanded(true, true)
        binding.videoDetailsScrollView.applyScrollHandling()
    }

    private fun setupClickListeners() {
        binding.videoDetailsScrollView.setupScrollView(this)

        binding.videoDetailsTag.setOnClickListener {
            // Tracks the tag's displayed text, then brings the page back to the top.
            viewModel.trackTextTagClick((it as TextView).text.toString())
            resetScrollPosition()
        }

        // The subscribe button in the top bar leads to login or the subscription offer, depending
        // on login state.
        binding.videoDetailsTopBarIncluded.videoDetailsSubscribeIncluded.videoDetailsSubscribeButton.setOnClickListener {
            onPremiumContentClick()
        }
    }

    private fun setupArticleContent() {
        with(binding.articleContent) {
            setOnLinkClickListener(object : HtmlTextView.OnLinkClickListener {
                override fun onLinkClick(link: String, linkText: String) {
                    viewModel.trackLinkClick(linkText, link)
                    // Universal links open through an ACTION_VIEW intent; all other links go to
                    // openUrl.
                    if (isUniversalLink(link)) {
                        startActivity(Intent(Intent.ACTION_VIEW, getUri(link)))
                    } else openUrl(link)
                }

                override fun onTextClick(message: String) {
                    // Taps on plain text only show a short snackbar with the premium-content
                    // message.
                    Snackbar.make(binding.rootView, R.string.premium_content_snackbar_message, Snackbar.LENGTH_SHORT).show()
                }
            })

            setOnInstagramClickListener {
                openInstagram(it)
            }

            // The helper holds the activity weakly and shares orientationListener, so full-screen
            // YouTube playback moves the main player in the same way.
            setYouTubeFullScreenHelper(YouTubeFullScreenHelper(WeakReference<Activity>(this@VideoDetailsActivity), orientationListener))
            setVideoStartsPlayingListener {
                // Pauses the top player when an embedded video starts, so the two never play
                // together.
                videoPlayerView.pause()
            }
            eventEmitter.on("play") { event -> this.onPlayStarted() }
            setOnOrientationChangeListener(orientationListener)

            // A premium video inside the article opens a fresh instance of this activity, which
            // loads it through the EXTRA_VIDEO_URL branch of handleIntentExtras.
            setPremiumVideoClicked { videoUrl ->
                if (canStartActivity()) {
                    this@VideoDetailsActivity.startActivity<VideoDetailsActivity>(EXTRA_VIDEO_URL to videoUrl)
                    applyOpenTransition()
                }
            }
            // Both callbacks pass their triple's parts to the view model in order.
            setVideoEventLog { viewModel.logVideoEvent(it.first, it.second, it.third) }
            setVideoProgressLog { viewModel.logVideoProgress(it.first, it.second, it.third) }
        }
    }

    // In landscape the player is detached from its container to be shown in full screen
    private val orientationListener: (Int) -> Unit = { orientation ->
        val isFullscreen: Boolean = when (orientation) {
            // Only SENSOR_LANDSCAPE removes the player; every other orientation adds it back at
            // index 0, above the container's other children. The view model's flag and
            // requestedOrientation change only after the view has moved. The lambda is set at
            // construction, so it already exists when setupArticleContent passes it in during
            // onCreate.
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> {
                binding.videoDetailsTopBarIncluded.videoDetailsPlayerContainer.removeView(videoPlayerView)
                true
            }
            else -> {
                binding.videoDetailsTopBarIncluded.videoDetailsPlayerContainer.addView(videoPlayerView, 0)
                false
            }
        }
        viewModel.isFullscreen = isFullscreen
        requestedOrientation = orientation
    }

    private fun setupToolbar() {
        // Title and up arrow are hidden because the layout has its own back button.
        setSupportActionBar(binding.videoDetailsTopBarIncluded.videoDetailsToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        val backButton = binding.videoDetailsTopBarIncluded.videoDetailsBackButton
        backButton.setOnClickListener(this::onBackButtonClick)
        // Each offset change gives the back button, the app bar and the offset to
        // onAppBarOffsetChanged.
        binding.videoDetailsTopBarIncluded.videoDetailsAppBar
                .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, offset: Int ->
                    onAppBarOffsetChanged(backButton, appBarLayout, offset)
                })
    }

    private fun onBackButtonClick(button: View) {
        navigateBack()
    }

    private fun onAppBarOffsetChanged(backButton: ImageView, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is zero or negative, so abs gives how far the bar has scrolled. With a range
        // of 300, an offset of -150 gives 0.5 (expanded branch) and -210 gives 0.7 (collapsed
        // branch).
        val collapsePercentage = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        if (collapsePercentage < 0.67) {
            // The guard makes each branch act only when the state changes, so the menu is not
            // rebuilt on every scroll pixel.
            if (currentOrientation != getOrientationOf(this, R.color.toolbar_expanded)) {
                setOrientation(this, R.color.toolbar_expanded)
                backButton.setImageResource(R.drawable.back_icon_light)
                isExpanded = true
                invalidateOptionsMenu()
            }
        } else {
            if (currentOrientation != getOrientationOf(this, R.color.toolbar_collapsed)) {
                setOrientation(this, R.color.toolbar_collapsed)
                backButton.setImageResource(R.drawable.back_icon_dark)
                isExpanded = false
                invalidateOptionsMenu()
            }
        }
    }

    private fun handleIntentExtras(intent: Intent) {
        var loaded = false
        // Sources are tried in order: video id, then video URL, then a parcelable ArticleItem.
        // Each let block returns Unit, which is non-null, so a matched source stops the elvis
        // chain.
        intent.getStringExtra(EXTRA_VIDEO_ID)?.let {
            viewModel.loadVideoById(it, intent.getStringExtra(EXTRA_ARTICLE_LANGUAGE))
            loaded = true
        } ?: intent.getStringExtra(EXTRA_VIDEO_URL)?.let {
            viewModel.loadVideoByUrl(it, intent.getStringExtra(EXTRA_ARTICLE_LANGUAGE))
            loaded = true
        } ?: with(intent) {
            // The parcelable is read only when extras exist and contain the key.
            val videoItem = if (extras != null && hasExtra(EXTRA_VIDEO_ITEM)) getParcelableExtra<ArticleItem>(EXTRA_VIDEO_ITEM) else null
            if (videoItem != null) {
                viewModel.videoItem = videoItem
                loaded = true
            }
        }
        if (!loaded) {
            // With no usable source, a dialog is shown and the activity finishes when it is
            // dismissed.
            DialogUtils.showDialog(this, R.string.video_no_video) { finishActivity() }
        }
    }

    private fun showBlacklistedCountryDialog() {
        DialogUtils.showDialog(this, R.string.error_blocked_country)
    }

    private fun showConnectionErrorDialog() {
        DialogUtils.showDialog(this, R.string.error_connect_failed)
    }

    private fun showAuthorizationErrorDialog() {
        DialogUtils.showDialog(this, R.string.error_auth_failed)
    }

    private fun showNoPremiumSubscriptionDialog() {
        DialogUtils.showDialog(this, R.string.error_no_subscription_found)
    }

    private fun onPremiumContentClick() {
        val action: String
        // Users who are not logged in go to the login flow; logged-in users get premiumUnlocked
        // set to true. Either way, the chosen action is tracked.
        if (!preferences.isLoggedIn()) {
            action = "login"
            startLoginFlow()
        } else {
            action = "subscription_offer"
            viewModel.premiumUnlocked = true
        }
        viewModel.trackAction(action)
    }

    private fun onSubscriptionResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            viewModel.unlockPremiumContent()
        } else {
            McLog.w("SubscriptionActivity returned code " + activityResult.resultCode)
        }
    }

    private val activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSubscriptionResult(result)
    }

    private fun onLogout() {
        // The stored profile is cleared before login starts, so the new login does not reuse the
        // old profile.
        viewModel.userProfile.clearProfile()
        startLoginFlow()
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding.videoDetailsLoader.stop()
    }

    private fun onArticleDetailsLoaded(details: ArticleDetails) {
        // Sends the loaded video's id to analytics, then scrolls back to the top for the new
        // content.
        videoAnalytics.trackVideoId(details.detailsExtra.videoId)
        resetScrollPosition()
    }

    companion object {
        /**
         * These keys are read in handleIntentExtras; EXTRA_VIDEO_ITEM is also the saved-state key.
         */
        const val EXTRA_VIDEO_ID = "extra_video_id"
        const val EXTRA_VIDEO_URL = "extra_video_url"
        const val EXTRA_ARTICLE_LANGUAGE = "extra_article_language"
        const val EXTRA_VIDEO_ITEM = "extra_video_item"
        const val EXTRA_ITEM_SUBSCRIPTION_PURCHASE_RESULT = "extra_item_subscription_purchase_result"
        /**
         * The three values are compared against the EXTRA_ITEM_SUBSCRIPTION_PURCHASE_RESULT extra
         * in onNewIntent.
         */
        const val INTENT_EXTRA_RESULT_SUCCESS = "success"
        const val INTENT_EXTRA_RESULT_CANCEL = "cancel"
        const val INTENT_EXTRA_RESULT_LOGOUT = "logout"
        /**
         * Matched in onActivityResult to pick out the login result from other results.
         */
        private const val REQUEST_CODE_LOG_IN = 6660
    }
}
