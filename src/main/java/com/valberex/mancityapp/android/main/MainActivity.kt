/*
 * Hosts the app's bottom-navigation shell: each tab selection swaps a fragment into the
 * fragment_root container and reports a menu event, and incoming intents are mapped to tabs by
 * deep-link type. The deepLinkHandled flag connects those paths: code that selects a tab itself
 * raises it, and trackNavigation clears it on the next selection, so programmatic selections are
 * not tracked as taps. The view model drives the UI through a loading flow and a MainEvent stream,
 * and its authentication request runs through authorizationLauncher back into finishAuthorization.
 * The OneTrust broadcast receiver is tied to onStart and onStop, while Clarity is set up once in
 * onCreate and only when the view model reports its flag as set.
 */
package com.valberex.mancityapp.android.main

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.databinding.ActivityMainBinding
import com.valberex.mancityapp.android.fixture.fragment.FixtureCategoryFragment
import com.valberex.mancityapp.android.homescreen.HomeScreenFragment
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.campaign.Campaign
import com.valberex.mancityapp.android.news.NewsFragment
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkType
import com.valberex.mancityapp.android.shop.ShopCentreFragment
import com.valberex.mancityapp.android.update.UpdateDialogFragment
import com.cyralin.cityzens.common.account.AccountManager
import com.cyralin.cityzens.common.authorization.manager.AuthorizationManager
import com.cyralin.cityzens.common.extensions.getCitizensWidgetId
import com.cyralin.onetrust.OneTrustBroadcastReceiver
import com.cyralin.onetrust.OneTrustWrapper
import com.cyralin.ui.extensions.bindBottomNavInsets
import com.cyralin.ui.extensions.registerExportedReceiver
import com.cyralin.ui.extensions.repeatOnCreated
import com.cyralin.ui.extensions.repeatOnStarted
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.DoubleBackPressedFinishUtil
import com.cyralin.ui.util.configureItemSpacing
import com.cyralin.ui.util.defaultBackgroundColor
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.replaceFragment
import com.cyralin.ui.util.resetItemStates as resetBottomNavigation
import com.cyralin.ui.util.showLoadingView
import com.cyralin.ui.util.startActivityForResultIfResumed
import com.cyralin.ui.util.startNamedActivity
import com.cyralin.video.VideoFragment
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MainActivity : LocationPermissionActivity(), KoinComponent {
    private val viewModel: MainActivityViewModel by viewModel()
    private val authorizationManager: AuthorizationManager by inject()
    private val accountManager: AccountManager by inject()
    private val oneTrustWrapper: OneTrustWrapper by inject()
    /**
     * Raised by initNavigation and onNewIntent before they select tabs, and cleared by
     * trackNavigation on every selection; while true the next selection is not reported to
     * trackMenu.
     */
    private var deepLinkHandled = false
    private lateinit var binding: ActivityMainBinding
    private lateinit var oneTrustBroadcastReceiver: OneTrustBroadcastReceiver

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. A non-OK result, including cancellation, only clears
     * the loading state and does not report an error.
     */
    private val authorizationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finishAuthorization(result.data)
        } else {
            viewModel.clearLoading()
        }
    }

    /**
     * The order matters. binding must be assigned before anything touches it. Flows are collected
     * before initNavigation selects the first tab. The widget id and deep-link type are reported
     * to the view model last, after navigation has been built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindBottomNavInsets(binding.bottomNavigation)
        subscribeToViewModelUpdates()
        initNavigation(savedInstanceState)
        setupBackPressedCallback()
        registerFragmentResultListeners()
        registerOneTrustListener()
        setupClarity()
        viewModel.onWidgetReceived(getCitizensWidgetId(), DeepLinkHelper.getDeepLinkTypeFromIntent(intent))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets showHome read and clear the new intent's extras rather
        // than the launch intent's.
        this.intent = intent
        // Raised before resolveDeepLink so the selection it triggers is not reported as a menu tap;
        // the listener clears it again, and it stays cleared when no selection was made.
        deepLinkHandled = true
        // Worked cases: an unrecognised link gives false && true = false; a recognised link whose
        // selection reached trackNavigation gives true && false = false; only a recognised link
        // with no listener call leaves it true.
        deepLinkHandled = resolveDeepLink(intent) && deepLinkHandled
        viewModel.onWidgetOpened(DeepLinkHelper.getDeepLinkTypeFromIntent(intent), getCitizensWidgetId())
    }

    private fun initNavigation(savedInstanceState: Bundle?) {
        // Raised before the item listener is installed, so selections made while the bar is being
        // set up are not reported as menu taps. restoreBottomBarSelection keeps it raised only for a
        // deep link whose selection has not cleared it.
        deepLinkHandled = true
        setupBottomNavigation()
        restoreBottomBarSelection(savedInstanceState)
    }

    private fun setupBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // What a back press does is decided by DoubleBackPressedFinishUtil; the lambda
                    // passed here only logs a back-button event with an empty label.
                    with(DoubleBackPressedFinishUtil) { handleBackPress {
                        viewModel.logBackButtonEvent("")
                    } }
                }
            }
        )
    }

    private fun setupBottomNavigation() {
        val bottomNav = binding.bottomNavigation
        // Item states are reset before spacing and the listener are applied, so the bar is built
        // from a known state.
        bottomNav.resetBottomNavigation()
        bottomNav.configureItemSpacing(
            horizontalDp = 4,
            topDp = 24,
            bottomDp = 35
        )
        // A null tint list makes the bar draw each menu icon with its own colours instead of a
        // single tint.
        bottomNav.itemIconTintList = null
        bottomNav.setOnItemSelectedListener { menuItem ->
            val label = menuItem.title.toString()
            // The second value of each branch is the analytics content key sent with the item's
            // title. An id that has no branch still reaches trackNavigation, with an empty key and
            // no fragment change.
            val key = when (menuItem.itemId) {
                R.id.menu_item_buy -> {
                    showShop()
                    "buy"
                }

                R.id.menu_item_fixtures -> {
                    showFixtures()
                    "fixtures"
                }

                R.id.menu_item_home -> {
                    showHome()
                    "home"
                }

                R.id.menu_item_news -> {
                    showNews()
                    "news_list"
                }

                R.id.menu_item_video -> {
                    showVideo()
                    "video_list"
                }

                else -> ""
            }
            trackNavigation(label, key)
            // Returning true for every id tells the view to show the item as selected.
            return@setOnItemSelectedListener true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val selectedItemId = binding.bottomNavigation.selectedItemId
        // An id of 0 is not saved, so on restore the bundle holds no entry for this key.
        if (selectedItemId != 0) {
            outState.putInt(EXTRA_BOTTOM_BAR_SELECTED_ITEM_ID, selectedItemId)
        }
        super.onSaveInstanceState(outState)
    }

    private fun restoreBottomBarSelection(savedInstanceState: Bundle?) {
        // A recognised deep link picks the tab itself. Otherwise the saved tab is restored,
        // falling back to home when there is no saved state, as on first launch.
        // initNavigation raised the flag and the listener clears it on the deep link's selection,
        // so it stays cleared and the user's next real tap is tracked.
        val handled = resolveDeepLink(intent)
        deepLinkHandled = handled && deepLinkHandled
        if (!handled) {
            // Setting selectedItemId fires the item listener, which shows the fragment and clears
            // deepLinkHandled.
            binding.bottomNavigation.selectedItemId = savedInstanceState?.getInt(EXTRA_BOTTOM_BAR_SELECTED_ITEM_ID) ?: R.id.menu_item_home
        }
    }

    private fun resolveDeepLink(intent: Intent): Boolean {
        McLog.logDebug("MainActivity resolveDeepLinkIntent extras: ${intent.extras}")
        // Tabs are chosen by type: the four home-type links select home, tables, fixtures and
        // results select the fixtures tab, and article categories are decided by
        // handleCategoryLink. The return value tells callers whether a tab was selected here.
        when (DeepLinkHelper.getDeepLinkTypeFromIntent(intent)) {
            DeepLinkType.CITYZENS, DeepLinkType.LOG_IN_CITYZENS, DeepLinkType.HOMEPAGE, DeepLinkType.MATCH_DAY_CENTRE -> {
                binding.bottomNavigation.selectedItemId = R.id.menu_item_home
                return true
            }

            DeepLinkType.TABLES, DeepLinkType.FIXTURES, DeepLinkType.RESULTS -> {
                binding.bottomNavigation.selectedItemId = R.id.menu_item_fixtures
                // Besides selecting the fixtures tab, this branch calls showFixtures directly, so
                // it runs after the listener has already handled the selection.
                showFixtures()
                return true
            }

            DeepLinkType.ARTICLE_CATEGORY -> {
                return handleCategoryLink(intent)
            }

            else -> return false
        }
    }

    private fun registerFragmentResultListeners() {
        supportFragmentManager.apply {
            // Each listener is bound to this activity's lifecycle, and it also checks the request
            // key before it acts.
            setFragmentResultListener("com.valberex.mancityapp.android.homescreen.WHATS_NEW", this@MainActivity) { requestKey, _ ->
                if (requestKey == "com.valberex.mancityapp.android.homescreen.WHATS_NEW") {
                    startNamedActivity("WhatsNewActivity")
                }
            }

            setFragmentResultListener("com.valberex.mancityapp.android.homescreen.OPEN_CAMPAIGN", this@MainActivity) { requestKey, data ->
                if (requestKey == "com.valberex.mancityapp.android.homescreen.OPEN_CAMPAIGN") {
                    // API 33 and above use the typed getParcelable. Older versions read an untyped
                    // Parcelable and cast it safely, so a missing or foreign value becomes null.
                    // In both cases the possibly null campaign is passed on as the extra.
                    val campaign = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelable(
                            "com.valberex.mancityapp.android.homescreen.CAMPAIGN_DATA",
                            Campaign::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelable<Parcelable>("com.valberex.mancityapp.android.homescreen.CAMPAIGN_DATA") as? Campaign
                    }
                    startNamedActivity("CampaignActivity", "extra_campaign_item" to campaign)
                }
            }
        }
    }

    private fun handleCategoryLink(intent: Intent): Boolean {
        val category = DeepLinkHelper.getCategoryLink(intent)
        // A missing category and a category without a group are handled the same way: a warning is
        // logged and false is returned, so the caller falls back to the saved or home tab.
        if (category?.group == null) {
            McLog.logWarning("Category link is null!")
        } else {
            // Example: group "video" selects the video tab and returns true, and the listener then
            // runs showVideo; group "shop" logs a warning and returns false.
            when (category.group) {
                "news" -> {
                    binding.bottomNavigation.selectedItemId = R.id.menu_item_news
                }

                "video" -> {
                    binding.bottomNavigation.selectedItemId = R.id.menu_item_video
                }

                else -> {
                    McLog.logWarning("Unknown group of category link: ${category.group}")
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun setupClarity() {
        // Clarity is not initialized unless the stored flag is set. The stored string is used as
        // the project id, and a user id is attached only for a signed-in user.
        if (viewModel.isStoredFlagSet()) {
            McLog.logDebug("Setting up Clarity")
            val projectId = viewModel.getStoredString()
            McLog.logDebug("Clarity project id: $projectId")
            val clarityConfig = ClarityConfig(projectId)
            if (viewModel.isSignedIn()) {
                val userId = viewModel.getUserName()
                McLog.logDebug("User is logged in, using userId $userId for Clarity")
                clarityConfig.userId = userId
            }

            // The application context is passed so that the SDK does not hold on to this activity.
            Clarity.initialize(applicationContext, clarityConfig)
        }
    }

    private fun subscribeToViewModelUpdates() {
        // Loading is collected from the created state onward, so the overlay is updated even while
        // the activity is not started.
        repeatOnCreated {
            viewModel.loading.collect { showLoading(it) }
        }
        // Events are collected only while the activity is started, so dialogs and activity
        // launches happen when the activity is visible.
        repeatOnStarted {
            viewModel.events.collect { handleEvent(it) }
        }
    }

    private fun handleEvent(event: MainEvent) {
        when (event) {
            is MainEvent.OnAutoTimeError -> showAutoTimeError()
            is MainEvent.OnForceUpdate -> showForceUpdate(event.message)
            is MainEvent.OnAuthenticationRequested -> startAuthorizationFlow()
            is MainEvent.AuthorizationError -> showAuthorizationError()
            is MainEvent.OnOpenCitizensWidget -> openCitizensWidget(event.id)
        }
    }

    private fun openCitizensWidget(id: String) {
        startNamedActivity("CityzensActivity", "extra_citizens_widget_id" to id)
    }

    private fun showAuthorizationError() {
        DialogUtil.showMessageDialog(this, R.string.error_generic)
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.root.showLoadingView(defaultBackgroundColor)
        } else {
            binding.root.removeLoadingView()
        }
    }

    private fun showAutoTimeError() {
        DialogUtil.showMessageDialog(this, R.string.information, R.string.auto_time_error_message)
    }

    private fun showForceUpdate(message: String) {
        UpdateDialogFragment.newInstance(message).show(supportFragmentManager, UpdateDialogFragment.tag)
    }

    /**
     * A null authorization intent is reported as an authorization error instead of launching
     * anything. The launch itself is left to startActivityForResultIfResumed, which is named for a
     * resumed-state condition.
     */
    private fun startAuthorizationFlow() = lifecycleScope.launch {
        val intent = authorizationManager.getAuthorizationIntent(false)
        if (intent != null) {
            startActivityForResultIfResumed(authorizationLauncher, intent)
        } else {
            viewModel.onAuthorizationError()
        }
    }

    /**
     * The result is forwarded to the view model, which turns it into loading changes or events.
     */
    private fun finishAuthorization(intent: Intent?) = lifecycleScope.launch {
        val result = accountManager.finishAuthorization(intent)
        viewModel.onAuthResult(result)
    }

    // Reuses the fragment tagged with [tag] or creates a new one through the fragment factory.
    private inline fun <reified T : Fragment> findFragment(tag: String): T =
        supportFragmentManager.findFragmentByTag(tag) as? T
            ?: supportFragmentManager.fragmentFactory.instantiate(
                T::class.java.classLoader!!,
                T::class.java.name
            ) as T

    private fun showHome() {
        // Permissions are checked only when no version migration is pending.
        if (!viewModel.needsVersionMigration()) {
            checkPermissions()
        }
        val fragment = findFragment<HomeScreenFragment>(HomeScreenFragment.TAG)

        val deepLink = DeepLinkHelper.getDeepLinkExtras(intent)
        // A match-day-centre link refreshes the home fragment and then clears the extras, so later
        // home selections from the same intent do not refresh it again.
        if (deepLink != null && DeepLinkHelper.getDeepLinkType(deepLink) == DeepLinkType.MATCH_DAY_CENTRE) {
            fragment.refreshIfVisible()
            DeepLinkHelper.clearDeepLinkExtras(intent)
        }
        replaceFragment(fragment, R.id.fragment_root, HomeScreenFragment.TAG, true)
    }

    private fun showFixtures() {
        val fragment = findFragment<FixtureCategoryFragment>(FixtureCategoryFragment.tag)
        replaceFragment(fragment, R.id.fragment_root, FixtureCategoryFragment.tag, true)
    }

    private fun showShop() {
        // If the shop fragment already fills the container and is visible, selecting the tab
        // refreshes it in place. Otherwise the tagged instance is reused or created, then swapped
        // in.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_root) as? ShopCentreFragment
        if (fragment != null && fragment.isVisible) {
            fragment.refreshIfResumed()
        } else {
            replaceFragment(
                findFragment<ShopCentreFragment>(ShopCentreFragment.getClassName()),
                R.id.fragment_root,
                ShopCentreFragment.getClassName(),
                true
            )
        }
    }

    private fun showVideo() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_root) as? VideoFragment
        if (fragment != null && fragment.isVisible) {
            // The visible fragment consumes its pending deep link before the refresh, so the
            // refreshed page reflects the new link.
            fragment.consumeDeepLink()
            fragment.refreshCurrentPage()
        } else {
            replaceFragment(
                findFragment<VideoFragment>(VideoFragment.className),
                R.id.fragment_root,
                VideoFragment.className,
                true
            )
        }
    }

    private fun showNews() {
        // This follows the same reuse-or-refresh pattern as showVideo, keyed by the news
        // fragment's class name.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_root) as? NewsFragment
        if (fragment != null && fragment.isVisible) {
            fragment.consumeDeepLink()
            fragment.refreshCurrentPage()
        } else {
            replaceFragment(
                findFragment<NewsFragment>(NewsFragment.className),
                R.id.fragment_root,
                NewsFragment.className,
                true
            )
        }
    }

    private fun trackNavigation(navigableItem: String, navigableContent: String) {
        // Example: a deep link raises the flag and selects news, so this call skips tracking and
        // clears the flag, and the user's next tap on video is tracked with "video_list".
        if (!deepLinkHandled) {
            viewModel.trackMenu(navigableItem, navigableContent)
        }
        deepLinkHandled = false
    }

    override fun onStart() {
        super.onStart()
        // The view model is notified each time the activity becomes visible, and onStop pairs this
        // with onScreenHidden.
        viewModel.onScreenPaused()
        // The receiver is registered here and removed in onStop, so consent broadcasts are handled
        // only while the activity is started.
        registerOneTrustReceiver()
    }

    override fun onStop() {
        viewModel.onScreenHidden()
        unregisterOneTrustReceiver()
        super.onStop()
    }

    private fun registerOneTrustReceiver() {
        val oneTrustIntentFilter = IntentFilter("OTConsentUpdated")
        // A new receiver is created on every start. The field always holds the instance registered
        // most recently, and that is the instance onStop unregisters.
        oneTrustBroadcastReceiver = OneTrustBroadcastReceiver(oneTrustWrapper)
        registerExportedReceiver(oneTrustBroadcastReceiver, oneTrustIntentFilter)
    }

    private fun unregisterOneTrustReceiver() {
        // This depends on onStart having run first to initialise the lateinit field, which the
        // start and stop pairing guarantees.
        unregisterReceiver(oneTrustBroadcastReceiver)
    }

    private fun registerOneTrustListener() {
        oneTrustWrapper.startSdk(this)
    }

    companion object {
        /**
         * This is the bundle key used by onSaveInstanceState and restoreBottomBarSelection for the
         * selected tab id.
         */
        private const val EXTRA_BOTTOM_BAR_SELECTED_ITEM_ID = "extra_bottom_bar_selected_item_id"
    }
}
