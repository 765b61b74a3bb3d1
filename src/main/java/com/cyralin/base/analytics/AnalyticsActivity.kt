/*
 * Adds screen analytics to activity subclasses. onCreate reports a deep-link open, passes the
 * ScreenName title and section to the view model, and registers a back callback; each lifecycle
 * callback then forwards to one view model call. Back presses log an event and, on a task root,
 * reset the default destination before the default back handling runs.
 */
package com.cyralin.base.analytics

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

abstract class AnalyticsActivity : AppCompatActivity() {
    /**
     * Lazy, so it is resolved when onCreate first reads it; first holds the title and second the
     * section.
     */
    private val screenInfo by lazy {
        ScreenName.getScreenInfo(this)
    }

    abstract val viewModel: AnalyticsViewModel

    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // on backstack top-most activity, sets default destination when user traverses app by backstack (by back button).
            if (isTaskRoot) {
                viewModel.setDefaultDestination("")
            }

            viewModel.logBackButtonEvent()
            // The callback is disabled while re-dispatching so the dispatcher runs the next
            // handler instead of re-entering this one, then re-enabled so later presses are
            // logged.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    private fun handleDeepLink(intent: Intent?) {
        if (intent?.getBooleanExtra("extra_started_from_deep_link", false) == true) {
            val articleSource = intent.getStringExtra("deep_link_extra_article_source").orEmpty()
            // Only deep links without an article source are tracked. Removing both extras stops
            // the same intent from being counted twice, for example when it is handled again in
            // onNewIntent.
            if (articleSource.isEmpty()) {
                viewModel.trackDeeplinkOpen()
                intent.removeExtra("extra_started_from_deep_link")
                intent.removeExtra("deep_link_extra_article_source")
            }
        }
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    fun onNavigationBackPressed(isCloseLabel:Boolean = false) {
        // on backstack top-most activity, sets default destination when user traverses app by backstack (by back button).
        if (isTaskRoot) {
            viewModel.setDefaultDestination("")
        }

        viewModel.logNavigationBackEvent(isClose = isCloseLabel)
        // Disabled so the dispatch below skips the back callback and logs no second back event.
        backPressedCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleDeepLink(intent)
        viewModel.onScreenCreated()
        viewModel.setScreenTitle(screenInfo.first)
        viewModel.setScreenSection(screenInfo.second)
        registerBackCallback()
    }

    override fun onDestroy() {
        viewModel.onScreenStarted()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        handleDeepLink(intent)
        super.onNewIntent(intent)
    }

    override fun onPause() {
        viewModel.onScreenResumed()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenShown()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onScreenPaused()
    }

    override fun onStop() {
        viewModel.onScreenHidden()
        super.onStop()
    }
}
