/*
 * Abstract base fragment for a news article details screen that turns taps and events inside an
 * ArticleContentLayout into navigation, link opening, analytics tracking and orientation changes,
 * and runs a collapsing toolbar whose colour and icon shade follow the app bar's scroll.
 * Subclasses supply the view model and bindViews, and push the article in through setNewsDetails,
 * which the toolbar colour and share menu read later. Events from the view model are observed from
 * onCreate and drive authorization, the Citizens widget and error dialogs. The view model's
 * isRefreshing flag ties the share action to onPause and onResume, so returning from the share
 * sheet neither pauses videos nor logs another page view.
 */
package com.valberex.mancityapp.android.news.category

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.valberex.mancityapp.android.article.model.ArticleContentFixtureButtonModel
import com.valberex.mancityapp.android.article.model.ArticleContentLastResultButtonModel
import com.valberex.mancityapp.android.article.model.ArticleContentLinkModel
import com.valberex.mancityapp.android.article.model.ArticleContentTablesModel
import com.valberex.mancityapp.android.article.model.ArticleContentVideoPremiumModel
import com.valberex.mancityapp.android.article.model.CitizensWidgetModel
import com.valberex.mancityapp.android.article.view.ArticleContentCallback
import com.valberex.mancityapp.android.article.view.ArticleContentCallbackType
import com.valberex.mancityapp.android.article.view.ArticleContentLayout
import com.valberex.mancityapp.android.media.youtube.YouTubeFullScreenHelper
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.ArticleType
import com.valberex.mancityapp.android.modelui.fixture.LeagueType
import com.valberex.mancityapp.android.modelui.fixture.TeamType
import com.valberex.mancityapp.android.news.R
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel.NewsDetailsEvent
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.base.binding.BindingFragment
import com.cyralin.cityzens.common.account.AccountManager
import com.cyralin.cityzens.common.authorization.manager.AuthorizationManager
import com.cyralin.ui.extensions.getColorCompat
import com.cyralin.ui.extensions.view.getBackgroundColor
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.applySlideTransition
import com.cyralin.ui.util.getActionBarOrNull
import com.cyralin.ui.util.navigateToDeepLink
import com.cyralin.ui.util.navigateToMainActivity
import com.cyralin.ui.util.openInInstagram
import com.cyralin.ui.util.openUrlFromFragment
import com.cyralin.ui.util.openUrlInBrowserFromFragment
import com.cyralin.ui.util.showLinkErrorSnackbar
import com.cyralin.ui.util.shareText
import com.cyralin.ui.util.startActivityByName
import com.cyralin.ui.util.startActivityForResultIfResumed
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class NewsDetailsCommonFragment : BindingFragment(), KoinComponent {

    /**
     * Koin lazy injections: each dependency is resolved only on first access through the getters
     * below.
     */
    private val authorizationManagerLazy = inject<AuthorizationManager>()
    private val accountManagerLazy = inject<AccountManager>()

    private val authorizationManager get() = authorizationManagerLazy.value
    private val accountManager get() = accountManagerLazy.value


    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. On RESULT_OK the returned intent goes to finishAuthorization, and
     * any other result only hides the view model's loading state.
     */
    private val authorizationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finishAuthorization(result.data)
        } else {
            viewModel2.hideLoading()
        }
    }

    abstract override val viewModel: NewsDetailsCommonFragmentViewModel
    /**
     * Every call in this class goes through this getter, which returns the subclass's viewModel.
     */
    protected val viewModel2: NewsDetailsCommonFragmentViewModel get() = viewModel
    abstract fun bindViews()

    /**
     * Handles each ArticleContentLayout callback by type, decoding the payload with the matching
     * ArticleContentCallback parser before calling the handler.
     */
    private val contentCallback: (ArticleContentCallback) -> Unit = { callback ->
        when (callback.callbackType) {
            ArticleContentCallbackType.LINK -> {
                val linkModel = ArticleContentCallback.parseLink(callback.payload)
                openLink(linkModel)
            }
            ArticleContentCallbackType.LINK_ERROR -> {
                view?.showLinkErrorSnackbar()
            }
            ArticleContentCallbackType.INSTAGRAM_LINK -> {
                // A missing author URL becomes an empty string, which is still opened and tracked.
                val instagramLink = ArticleContentCallback.parseAuthorUrl(callback.payload).orEmpty()
                openInstagramLink(instagramLink)
            }
            // Results and fixtures fall back to the men's team id when the payload carries no team
            // id.
            ArticleContentCallbackType.RESULTS ->
                openResults(
                    ArticleContentCallback.parseTeamId(callback.payload)
                        ?: TeamType.MENS.teamId
                )
            ArticleContentCallbackType.FIXTURES -> {
                val id = ArticleContentCallback.parseTeamIdValue(callback.payload)
                openFixtures(id ?: TeamType.MENS.teamId)
            }
            ArticleContentCallbackType.LAST_RESULT_BUTTON -> {
                val lastResultButtonModel =
                    ArticleContentCallback.parseLastResultButton(callback.payload)
                openLastResult(lastResultButtonModel)
            }
            ArticleContentCallbackType.NEXT_FIXTURE -> {
                val nextFixtureModel = ArticleContentCallback.parseFixtureButton(callback.payload)
                handleFixtureButton(nextFixtureModel)
            }
            ArticleContentCallbackType.TABLES -> {
                val tablesModel = ArticleContentCallback.parseTables(callback.payload)
                openTables(tablesModel)
            }
            ArticleContentCallbackType.ORIENTATION_CHANGE -> {
                val orientationChange = ArticleContentCallback.parseOrientationChange(callback.payload)
                setScreenOrientation(orientationChange)
            }
            ArticleContentCallbackType.PREMIUM_VIDEO -> {
                val premiumVideoDTO = ArticleContentCallback.parseVideoPremium(callback.payload)
                openVideoPremium(premiumVideoDTO)
            }
            ArticleContentCallbackType.VIDEO_EVENT_LOG -> {
                val eventLog = ArticleContentCallback.parseVideoEventLog(callback.payload)
                // Video event and progress logs go only to analytics and cause no UI change.
                viewModel2.trackVideo(eventLog.videoId, eventLog.action, eventLog.platform)
            }
            ArticleContentCallbackType.VIDEO_PROGRESS_LOG -> {
                val progressLog = ArticleContentCallback.parseVideoProgressLog(callback.payload)
                viewModel2.trackVideoProgress(
                    progressLog.videoId,
                    progressLog.progress,
                    progressLog.platform
                )
            }
            ArticleContentCallbackType.CITIZENS -> {
                val widgetDTO = ArticleContentCallback.parseCitizensWidget(callback.payload)
                showCitizensWidget(widgetDTO)
            }
            ArticleContentCallbackType.CITIZENS_TITLE -> {
                val widgetDTO = ArticleContentCallback.parseCitizensWidget(callback.payload)
                showCitizensTitleWidget(widgetDTO)
            }
            // Playback start needs no action here.
            ArticleContentCallbackType.VIDEO_STARTS_PLAYING -> Unit
        }
    }

    /**
     * Written by the app bar offset listener and read in onPrepareOptionsMenu. It starts true, so
     * the menu uses the dark back icon until the bar is collapsed.
     */
    private var showDarkIcons: Boolean = true

    /**
     * Standard articles use the standard toolbar colour. Any other type, or no details set yet (a
     * null value), uses the feature colour.
     */
    private fun resolveToolbarColor(): Int {
        val contentLiveValue = detailsLiveData.value
        val toolbarColor = if (ArticleType.STANDARD_ARTICLE == contentLiveValue?.articleType) {
            R.color.news_toolbar_standard
        } else {
            R.color.news_toolbar_feature
        }
        return toolbarColor
    }

    /**
     * The same widget model is sent with a different label than the title variant below.
     */
    private fun showCitizensWidget(data: CitizensWidgetModel) {
        viewModel2.onCitizensWidgetClicked(data, getString(R.string.citizens_widget_label))
    }

    private fun showCitizensTitleWidget(data: CitizensWidgetModel) {
        viewModel2.onCitizensWidgetClicked(data, getString(R.string.citizens_title_widget_label))
    }

    private fun openFixtures(teamId: Int) {
        viewModel2.openTeamFixtures(TeamType.from(teamId).name)
        activity?.navigateToDeepLink(DeepLinkHelper.buildFixturesBundle(teamId, false))
    }

    private fun openInstagramLink(instagramLink: String) {
        val activity = requireActivity()
        activity.openInInstagram(instagramLink)
        viewModel2.trackLink("instagram", instagramLink)
    }

    /**
     * If the fragment is detached (no context), it returns before tracking or navigating.
     */
    private fun openLastResult(lastResultButtonDTO: ArticleContentLastResultButtonModel) {
        val linkLabel = context?.getString(R.string.last_result) ?: return
        viewModel2.trackArticleButton(
            linkLabel,
            lastResultButtonDTO.articleId,
            lastResultButtonDTO.destination
        )
        activity?.navigateToDeepLink(
            DeepLinkHelper.buildNewsIdBundle(lastResultButtonDTO.articleId, null, false)
        )
    }

    /**
     * When normalizeLink yields a non-empty value, the URL is an in-app deep link. It is sent as
     * an intent restricted to this app's package, carrying the screen name as the source, and the
     * current activity finishes after starting it. Otherwise the link is tracked and opened as an
     * ordinary URL.
     */
    private fun openLink(linkDTO: ArticleContentLinkModel) {
        val url = linkDTO.linkUrl
        if (!DeepLinkHelper.normalizeLink(url).isNullOrEmpty()) {
            val fragmentActivity = requireActivity()
            fragmentActivity.applySlideTransition()
            val deepLink = Intent(
                ACTION_VIEW_DEEPLINK_RESOLVER,
                Uri.parse(url)
            ).apply {
                setPackage(fragmentActivity.packageName)
                putExtra(EXTRA_ARTICLE_SOURCE, viewModel2.screenName)
            }
            startActivity(deepLink)
            fragmentActivity.finish()
        } else {
            viewModel2.trackLink(linkDTO.link, url)
            openUrlFromFragment(linkDTO.linkUrl)
        }
    }

    /**
     * The cast requires the host to be an AnalyticsActivity. As task root there is nothing behind
     * this screen, so it logs a back event to "home" and opens the main activity instead of
     * leaving the app.
     */
    private fun navigateUp() {
        val activity = requireActivity() as AnalyticsActivity
        if (activity.isTaskRoot) {
            activity.viewModel.logNavigationBackEvent("home")
            activity.navigateToMainActivity()
        } else {
            activity.onNavigationBackPressed()
        }
    }

    // region observers

    override fun onCreate(savedInstanceState: Bundle?) {
        // Observed with the fragment as owner, so events arrive only while it is started, and the
        // observer survives the view being destroyed and recreated.
        super.onCreate(savedInstanceState)
        // viewLifecycleOwner no present here
        viewModel2.eventQueue.observe(this) { handleNewsDetailsEvent(it) }
    }

    /**
     * The Citizens widget is opened by activity name with the widget id as an extra.
     */
    private fun handleNewsDetailsEvent(event: NewsDetailsEvent) {
        when (event) {
            is NewsDetailsEvent.OnAuthenticationRequested -> startAuthorizationFlow()
            is NewsDetailsEvent.OnOpenCitizensWidget -> startActivityByName(
                "CityzensActivity",
                EXTRA_CITIZENS_WIDGET_ID to event.widgetId
            )
            is NewsDetailsEvent.AutoTimeError -> showAutoTimeError()
            is NewsDetailsEvent.AuthorizationError -> showAuthorizationError()
        }
    }

    /**
     * Holds the article given to setNewsDetails. This class reads it synchronously rather than
     * observing it.
     */
    private val mutableDetailsLiveData = MutableLiveData<ArticleDetails>()

    protected val detailsLiveData: LiveData<ArticleDetails>
        get() = mutableDetailsLiveData


    /**
     * Picks the action by comparing the button text case-insensitively (Locale.ROOT) with the
     * localized "match centre" and "buy tickets" strings. Match centre starts MatchDayActivity
     * with the fixture and records its pageTitle, or nothing if there is no fixture. Buy tickets
     * opens the ticket URL in the browser. Any other non-empty text opens that URL through
     * openUrlFromFragment. Empty text opens nothing. With no context, both comparisons are against
     * null and fail, so non-empty text takes the third branch. Every case tracks the text with the
     * URL or "".
     */
    private fun handleFixtureButton(fixtureButtonDTO: ArticleContentFixtureButtonModel) {
        val url: String? = when {
            fixtureButtonDTO.buttonText.lowercase(Locale.ROOT) ==
                context?.getString(R.string.match_centre)?.lowercase(Locale.ROOT) ->
                fixtureButtonDTO.fixture?.run {
                    startActivityByName("MatchDayActivity", EXTRA_FIXTURE_ITEM to this)

                    pageTitle
                }
            fixtureButtonDTO.buttonText.lowercase(Locale.ROOT) ==
                context?.getString(R.string.buy_tickets)?.lowercase(Locale.ROOT) -> {
                openUrlInBrowserFromFragment(fixtureButtonDTO.fixture?.ticketInfo?.buyTicketsUrl)
                fixtureButtonDTO.fixture?.ticketInfo?.buyTicketsUrl
            }

            fixtureButtonDTO.buttonText.isNotEmpty() -> {
                openUrlFromFragment(fixtureButtonDTO.fixture?.ticketInfo?.buyTicketsUrl)
                fixtureButtonDTO.fixture?.ticketInfo?.buyTicketsUrl
            }
            else -> null
        }
        viewModel2.trackButtonAndLink(
            fixtureButtonDTO.buttonText,
            url.orEmpty()
        )
    }

    // region change screen orientation
    private fun setScreenOrientation(screenOrientation: Int) {
        // Applies to the whole activity. Fullscreen counts as entered only for sensor landscape,
        // so portrait or any other value is tracked as leaving.
        requireActivity().requestedOrientation = screenOrientation
        viewModel2.trackFullscreen(entered = screenOrientation == screenOrientationLandscape)
    }

    /**
     * Target of the YouTubeFullScreenHelper callback set up in setupArticleLayout.
     */
    private fun setOrientationFromVideo(orientation: Int) {
        setScreenOrientation(orientation)
    }
    // endregion

    private fun openVideoPremium(videoPremiumDTO: ArticleContentVideoPremiumModel) {
        viewModel2.trackButton("video", videoPremiumDTO.label)
        activity?.navigateToDeepLink(DeepLinkHelper.buildVideoBundle(videoPremiumDTO.url, false))
    }

    private fun openResults(teamId: Int) {
        viewModel2.openLastResult(TeamType.from(teamId).name)
        activity?.navigateToDeepLink(DeepLinkHelper.buildResultsBundle(teamId, false))
    }

    /**
     * A null model returns without tracking or navigating. An unknown league id makes fromInt give
     * null, so an empty league name is tracked.
     */
    private fun openTables(tablesDTO: ArticleContentTablesModel?) {
        if (tablesDTO == null) return
        viewModel2.openLeagueTable(
            TeamType.from(tablesDTO.teamId).name,
            LeagueType.fromInt(tablesDTO.leagueId)?.name.orEmpty()
        )
        activity?.navigateToDeepLink(
            DeepLinkHelper.buildTablesBundle(
                tablesDTO.teamId,
                tablesDTO.leagueId,
                false
            )
        )
    }

    /**
     * Runs from onViewCreated because it needs the view. Nothing happens if the view or layout is
     * missing. The activity is passed inside a WeakReference.
     */
    private fun setupArticleLayout() {
        view?.findViewById<ArticleContentLayout>(R.id.article_content)?.apply {
            articleContentLayoutListener = contentCallback
            youTubeFullScreenHelper =
                YouTubeFullScreenHelper(
                    WeakReference(requireActivity())
                ) {
                    setOrientationFromVideo(it)
                }
        }
    }
    // endregion

    // region toolbar
    private fun setupToolbar(root: View) {
        // The cast requires an AppCompatActivity host. The toolbar becomes the action bar with the
        // up arrow shown and the title hidden.
        val activity = activity as AppCompatActivity

        val appBar = root.findViewById<AppBarLayout>(R.id.app_bar_layout)
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        val logoBackground = root.findViewById<View?>(R.id.logo_background)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)

        // The offset i is zero when expanded and grows negative as the bar collapses. With a range
        // of 300, an offset of -150 gives 0.5 and keeps the article colour with dark icons, while
        // -210 gives 0.7 and switches to the standard colour with light icons. A zero range makes
        // 0/0 NaN, which fails the comparison and takes the collapsed branch.
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->

            val totalHeight: Float = appBarLayout.totalScrollRange.toFloat()
            val offset = abs(i).toFloat()
            if (offset / totalHeight < 0.67) {
                val currentColor = activity.getColorCompat(resolveToolbarColor())
                val backgroundColor = logoBackground?.getBackgroundColor()
                // The menu is invalidated only when the colour actually changes, so scrolling
                // within one state does not redraw it. Without a logo background view, it updates
                // on every offset below the threshold.
                if (logoBackground == null || backgroundColor != currentColor) {
                    logoBackground?.setBackgroundColor(currentColor)
                    showDarkIcons = true
                    activity.invalidateOptionsMenu()
                }
            } else if (logoBackground == null ||
                logoBackground.getBackgroundColor() != activity.getColorCompat(R.color.news_toolbar_standard)
            ) {
                logoBackground?.setBackgroundColor(activity.getColorCompat(R.color.news_toolbar_standard))
                showDarkIcons = false
                activity.invalidateOptionsMenu()
            }
        })
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_news_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val shareMenuItem = menu.findItem(R.id.action_share)
        val pickedStandardArticle = detailsLiveData.value?.shareUrl
        // Share is shown only when the article has a non-empty share URL.
        shareMenuItem.isVisible = pickedStandardArticle.isNullOrEmpty().not()
        if (showDarkIcons.not()) {
            shareMenuItem.setIcon(R.drawable.ic_share_light)
            getActionBarOrNull()?.setHomeAsUpIndicator(R.drawable.ic_back_light)
        } else {
            getActionBarOrNull()?.setHomeAsUpIndicator(R.drawable.ic_back_dark)
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                // isRefreshing blocks repeat taps. It also marks the pause and resume caused by
                // the share sheet, so onPause keeps videos playing and onResume skips the page
                // view and then clears the flag.
                if (!viewModel2.isRefreshing) {
                    detailsLiveData.value?.shareUrl?.let { url ->
                        viewModel2.trackShare()
                        viewModel2.isRefreshing = true
                        context?.shareText(url)
                    }
                }
            }
            android.R.id.home -> navigateUp()
        }
        // Returns the superclass result even for items handled here.
        return super.onOptionsItemSelected(item)
    }
    // endregion

    // region lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar and article layout need the created view. bindViews runs after them, and the
        // empty-content text is given to the view model last.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        setupArticleLayout()
        bindViews()
        viewModel2.setContentText(getString(R.string.article_no_content))
    }

    override fun onStart() {
        super.onStart()
        // Re-checked on every start, including on returning from another screen.
        viewModel2.refreshCitizensEnabled()
    }

    override fun onResume() {
        super.onResume()
        // Skipped only for the resume that follows sharing. Clearing the flag afterward makes the
        // next ordinary resume track again.
        if (!viewModel2.isRefreshing) {
            viewModel2.trackPageView()
        }
        viewModel2.isRefreshing = false
        view?.findViewById<ArticleContentLayout>(R.id.article_content)?.resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        if (!viewModel2.isRefreshing) {
            // Paired with resumeVideo in onResume. Skipped while the share sheet is opening.
            view?.findViewById<ArticleContentLayout>(R.id.article_content)?.apply { rememberPlayingView(); pauseAllVideos() }
        }
    }
    // endregion

    private fun finishAuthorization(intent: Intent?): Job =
        lifecycleScope.launch {
            val authResult = accountManager.finishAuthorization(intent)
            viewModel2.handleAuthResult(authResult)
        }

    /**
     * If no authorization intent is available, the error is reported through the view model
     * instead of launching.
     */
    private fun startAuthorizationFlow(): Job =
        lifecycleScope.launch {
            val authorizationIntent =
                authorizationManager.getAuthorizationIntent(isRegistration = false)
            if (authorizationIntent != null) {
                requireActivity().startActivityForResultIfResumed(authorizationLauncher, authorizationIntent)
            } else {
                viewModel2.showAuthorizationError()
            }
        }

    private fun showAuthorizationError() {
        DialogUtil.showMessageDialog(requireContext(), R.string.authorization_error)
    }

    private fun showAutoTimeError() {
        DialogUtil.showMessageDialog(requireContext(), R.string.auto_time_error_message, R.string.auto_time_error_title)
    }

    /**
     * LiveData.setValue must be called on the main thread. It does not invalidate the options menu
     * itself, so share visibility updates on the next menu preparation.
     */
    fun setNewsDetails(newsDetails: ArticleDetails) {
        mutableDetailsLiveData.setValue(newsDetails)
    }

    private companion object {
        const val EXTRA_CITIZENS_WIDGET_ID = "extra_citizens_widget_id"
        const val EXTRA_FIXTURE_ITEM = "extra_fixture_item"
        const val ACTION_VIEW_DEEPLINK_RESOLVER = "cyralin.intent.action.view.DeepLinkResolverActivity"
        const val EXTRA_ARTICLE_SOURCE = "deep_link_extra_article_source"
        /**
         * The only orientation that setScreenOrientation tracks as entering fullscreen.
         */
        const val screenOrientationLandscape = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
}
