package com.valberex.mancityapp.android.splashscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.RootDetector
import com.valberex.mancityapp.android.databinding.ActivitySplashScreenBinding
import com.valberex.mancityapp.android.log.runSafely
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.extensions.applyTransparentEdgeToEdge
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.isGooglePlayServicesAvailable
import com.cyralin.ui.util.navigateToDeepLink
import com.cyralin.ui.util.startNamedActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenName(contentType = ScreenContentType.LANDING, pageTitle = "splash_screen")
class SplashScreenActivity : AnalyticsActivity() {
    override val viewModel: SplashScreenActivityViewModel by viewModel()

    private lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransparentEdgeToEdge()
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindSystemBarsInsets(binding.bottomImage)
        // Loading is skipped entirely when the launch is handed off, duplicated or blocked.
        if (!shouldContinueLaunch()) return
        proceedLaunch()
    }

    /**
     * Decides before data loading starts whether the launch goes on:
     * non-task-root deep-link handoff, duplicate launcher entry and rooted-device handling.
     */
    private fun shouldContinueLaunch(): Boolean {
        val isTaskRootLaunch = isTaskRootLaunch()

        // A non-root launch routes the deep link at once, without waiting for profile, categories
        // or the timer.
        if (!isTaskRootLaunch) {
            handleDeepLink(viewModel.isOnboardingCompleted())
            finish()
            return false
        }

        // Only a MAIN/LAUNCHER intent that is not the task root lands here, so this instance
        // closes and the task already running stays as it is.
        if (isLauncherEntry()) {
            finish()
            return false
        }

        // Returning false here means loading never starts; the activity closes once the dialog is
        // handled.
        if (RootDetector().checkRoot(this@SplashScreenActivity)) {
            DialogUtil.showMessageDialog(
                this@SplashScreenActivity,
                R.string.error_rooted_device,
            ) { finish() }
            return false
        }

        return true
    }

    /**
     * Starts loading only after launch preconditions pass and then follows the
     * connectivity and readiness pipeline.
     */
    private fun proceedLaunch() {
        runWhenConnected {
            proceedWithData()
        }
    }

    private fun proceedWithData() {
        viewModel.startLoading()
        observeReadiness(viewModel.isOnboardingCompleted())
    }

    /**
     * Runs the callback right away when the check passes, otherwise once the error dialog is handled.
     */
    private fun runWhenConnected(continueCallback: () -> Unit) {
        if (isGooglePlayServicesAvailable()) {
            continueCallback()
        } else {
            // The launch goes on even after the connection error, once the dialog is handled.
            DialogUtil.showMessageDialog(
                this,
                R.string.connection_error,
            ) { continueCallback() }
        }
    }

    /**
     * Routes the splash-screen entry flow for deep links and standard app launches with onboarding checks.
     */
    private fun handleDeepLink(isOnboardingCompleted: Boolean) {
        val extras = DeepLinkHelper.getDeepLinkExtras(intent)
        val genericLinkStr = extras?.getString("deep_link_extra_generic_link")
        val genericLink =
            if (extras != null && genericLinkStr != null) {
                // A link that fails to parse gives null, so the original extras are used instead.
                runSafely { Uri.parse(genericLinkStr) } as Uri?
            } else {
                null
            }

        val finalExtras = if (genericLink != null) buildDeepLinkBundle(genericLink) else extras
        // The root flag is dropped from the bundle before it is passed to the next screen.
        finalExtras?.remove("deep_link_extras_is_task_root")
        // A generic link rebuilt above goes where its new bundle says.
        val deepLinkTarget = finalExtras?.getString(DeepLinkHelper.BUNDLE_DEEP_LINK_DESTINATION)

        if (!isOnboardingCompleted) {
            startNamedActivity(
                "OnboardingActivity",
                "deep_link_extras" to finalExtras,
            )
        } else if (deepLinkTarget == "SplashScreenActivity") {
            // A link back to the splash screen opens MainActivity only when this is the task root;
            // otherwise the activity just finishes.
            if (isTaskRoot) startNamedActivity("MainActivity")
        } else if (finalExtras != null) {
            navigateToDeepLink(finalExtras)
        } else {
            startNamedActivity("MainActivity")
        }

        // The consumed extras are cleared from the intent.
        intent.removeExtra("deep_link_extras")
    }

    /**
     * Defaults to task-root mode when the deep-link bundle lacks explicit root metadata.
     */
    private fun isTaskRootLaunch(): Boolean {
        val deepLinkExtras = DeepLinkHelper.getDeepLinkExtras(intent)
        // No bundle means true. A bundle without the key gives false, because Bundle.getBoolean
        // defaults to false.
        return deepLinkExtras?.getBoolean("deep_link_extras_is_task_root") ?: true
    }

    private fun isLauncherEntry(): Boolean {
        return !isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action == Intent.ACTION_MAIN
    }

    private fun observeReadiness(isOnboardingCompleted: Boolean) {
        viewModel.readyState.observe(this) { ready ->
            onReadyChanged(isOnboardingCompleted, ready)
        }
    }

    private fun onReadyChanged(
        isOnboardingCompleted: Boolean,
        ready: Boolean,
    ) {
        // False values are ignored; the routing and finish run once readiness turns true.
        if (ready) {
            handleDeepLink(isOnboardingCompleted)
            finish()
        }
    }

    private fun buildDeepLinkBundle(genericLink: Uri): Bundle? {
        // Categories are stored by their path, as the deep link helper looks them up: the host and path of
        // cyralin://news/mens-team, the path of a web link.
        val linkPath =
            if (genericLink.scheme == DeepLinkHelper.SCHEME_CYRALIN) "${genericLink.host}${genericLink.encodedPath.orEmpty()}" else genericLink.encodedPath
        val resolvedCollection = viewModel.findDeepLinkCollection(linkPath.orEmpty().trim('/'))
        // A matching collection takes priority; otherwise the bundle is built from the URI and
        // article source.
        return resolvedCollection?.let {
            DeepLinkHelper.buildCategoryBundle(it, isTaskRoot)
        } ?: DeepLinkHelper.buildForUri(
            genericLink,
            intent.getStringExtra("deep_link_extra_article_source"),
            isTaskRoot,
        )
    }
}
