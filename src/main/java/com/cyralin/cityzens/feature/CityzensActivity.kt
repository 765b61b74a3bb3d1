/*
 * Shows the Cityzens account area in a web view that the view model drives. setupViewModel passes
 * the widget id to the view model and collects its events. setupWebView loads each URL and POST
 * body that the view model publishes through observableUrl. Downloads from the web view go through
 * CyralinDownloadManager, which asks for storage permission only below Android Q. Back and home
 * presses open the main activity when this activity is the task root, and otherwise leave it.
 * Logout is triggered by a settings result or by a logout deep link.
 */
package com.cyralin.cityzens.feature

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valberex.mancityapp.android.analytics.McCrashlytics
import com.valberex.mancityapp.android.analytics.McEventAnalytics
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.valberex.mancityapp.android.settings.SettingsActivity
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.cityzens.common.extensions.getCitizensWidgetId
import com.cyralin.cityzens.common.util.ObservableURL
import com.cyralin.cityzens.feature.databinding.ActivityCityzensBinding
import com.cyralin.system.downloads.CyralinDownloadManager
import com.cyralin.ui.extensions.setSecureUnlessDebug
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.extensions.view.applyUserAgent
import com.cyralin.ui.extensions.view.configure
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.isAndroidQOrLater
import com.cyralin.ui.util.launchActivityIfResumed
import com.cyralin.ui.util.navigateToMainActivity
import com.cyralin.ui.util.openUrl
import com.cyralin.ui.util.showLongToast
import com.cyralin.ui.util.showSnackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

@ScreenName(pageTitle = "myaccount_cityzens", contentType = ScreenContentType.CITYZENS)
class CityzensActivity : AnalyticsActivity(), KoinComponent {

    /**
     * The view model is built by Koin with this activity passed in as its parameter.
     */
    override val viewModel: CityzensActivityViewModel by viewModel { parametersOf(this) }
    /**
     * Lazy, so the manager is only created on the first download request.
     */
    private val downloadManager by lazy {
        CyralinDownloadManager(
            context = this
        )
    }
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Account deleted in settings: log out
            if (result.resultCode == 6663) {
                // The callback is set before logout so that any URL the account manager hands back
                // while logging out is opened from this activity.
                viewModel.cityzensAccountManager.setAuthorizationCallback {
                    this.openUrl(it)
                }
                viewModel.cityzensAccountManager.logout()
            }
        }
    /**
     * Holds the permission dialog that is currently shown, so a new one replaces it and onStop can
     * close it. It is null until the first dialog appears.
     */
    private var dialog: DialogInterface? = null
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // The download source was already set in onDownloadRequested before the permission
                // was requested.
                downloadManager.startDownload()
            } else {
                // No rationale is shown any more, so point the user to the app settings
                val shouldProvideRationale = shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // If a rationale could still be shown, nothing happens and the download does not
                // start.
                if (!shouldProvideRationale) {
                    showPermissionDialog()
                }
            }
        }
    private lateinit var binding: ActivityCityzensBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge. The two inset bindings below pad the toolbar and the container back
        // out of the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setSecureUnlessDebug()
        // If inflation throws, the error is recorded, a toast is shown and the activity finishes.
        // The return stops the setup calls below from reading the uninitialized lateinit binding.
        try {
            binding = ActivityCityzensBinding.inflate(layoutInflater).also {
                setContentView(it.root)
            }
        } catch (err: Exception) {
            McCrashlytics.recordException(err)
            showLongToast(com.cyralin.ui.R.string.something_went_wrong)
            finish()
            return
        }
        bindStatusBarInsetsHeight(binding.toolbar)
        bindSystemBarsInsets(binding.container)
        setupViewModel()
        setupClickListeners()
        setupWebView()
        setupBackPressHandling()
    }

    private fun setupBackPressHandling() {
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isTaskRoot) {
                    viewModel.logNavigationBackEvent(destination = "home")
                    navigateToMainActivity()
                } else {
                    // Disabling the callback before calling onBackPressed lets the dispatcher fall
                    // through to the default back behaviour instead of re-entering this handler.
                    // It is never re-enabled.
                    isEnabled = false
                    viewModel.logNavigationBackEvent(destination = "my_account")
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    private fun setupClickListeners() {
        binding.secondImage.setOnClickListener { onSettingsClicked() }
        binding.firstImage.setOnClickListener { onHomeClicked() }
    }

    private fun setupViewModel() {
        viewModel.setDefaultDestination("home")
        lifecycleScope.launch {
            // CREATED keeps events collected while the activity is stopped, until it is destroyed.
            // collectLatest cancels the handling of an earlier event when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.events.collectLatest {
                    it.dispatchEvent()
                }
            }
        }
        viewModel.setCityzensId(getCitizensWidgetId())
    }

    private fun setupWebView() {
        binding.webView.configure(false, callback = null)
        binding.webView.applyUserAgent()
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
            onDownloadRequested(url, userAgent, contentDisposition, mimetype)
        }
        viewModel.observableUrl.addOnPropertyChangedCallback(
            object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                // Runs on every property change of observableUrl. A page is posted only when the
                // sender is an ObservableURL with a non-null url, which is split into the address
                // and the POST body.
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    (sender as? ObservableURL)?.url?.let { (urlBinary, postData) ->
                        binding.webView.postUrl(urlBinary, postData)
                    }

                    // Analytics are logged only while the activity is resumed, so URL changes that
                    // happen in the background are not counted.
                    if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        McEventAnalytics.logDefaultEvent()
                    }
                }
            }
        )
    }

    private fun onRetryClicked() {
        viewModel.refreshToken()
    }

    private fun onSettingsClicked() {
        viewModel.trackButton("settings", "settings")
        // The result comes back to settingsLauncher, where a logout may follow.
        Intent(this, SettingsActivity::class.java).also {
            launchActivityIfResumed(settingsLauncher, it)
        }
    }

    private fun onHomeClicked() {
        // Branches the same way as the back handler. When not the task root, it finishes with a
        // transition and logs no navigation event.
        if (isTaskRoot) {
            viewModel.logNavigationBackEvent(destination = "home")
            navigateToMainActivity()
        } else {
            finishWithTransition()
        }
    }

    private fun onDownloadRequested(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String
    ) {
        // The source is stored first, so both the direct path and the path that waits for
        // permission download this URL.
        downloadManager.setDownloadSource(url, mimetype)
        // On Android Q and later no runtime storage permission is requested before downloading.
        if (isAndroidQOrLater) {
            downloadManager.startDownload()
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the settings screen at this app's own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun showPermissionDialog() {
        // Any earlier dialog is dismissed so that repeated denials don't stack dialogs.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
            .setMessage(getString(com.cyralin.ui.R.string.permission_dialog_message))
            .setPositiveButton(getString(com.cyralin.ui.R.string.permission_dialog_settings_button)) { dialog, which ->
                openAppSettings(dialog, which)
            }
            .setNegativeButton(getString(com.cyralin.ui.R.string.permission_dialog_cancel_button)) { dialog, which -> }
            .show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only logout result intents act here; any other new intent is ignored.
        if (DeepLinkHelper.isLogoutResult(intent)) {
            McLog.logDebug("User has been successfully logged out.")
            finishWithTransition()
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissing the dialog on stop keeps it from outliving the visible activity. The
        // reference stays set, and a later dismiss on it is harmless.
        dialog?.dismiss()
    }

    private fun CityzensEvent.dispatchEvent() {
        when (this) {
            // The snackbar's retry action refreshes the token through onRetryClicked.
            CityzensEvent.OnShowRetry -> showSnackbar(
                com.cyralin.ui.R.string.failed_to_load,
                com.cyralin.ui.R.string.retry
            ) { onRetryClicked() }
            // Navigating up goes through the dispatcher, so the back callback decides between
            // opening the main activity and leaving.
            CityzensEvent.OnNavigateUp -> onBackPressedDispatcher.onBackPressed()
        }
    }
}
