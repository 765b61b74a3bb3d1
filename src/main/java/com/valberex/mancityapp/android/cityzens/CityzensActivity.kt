/*
 * Hosts a web-based fan feed inside a WebView, with settings, sign-up and logout flows around it.
 * onCreate inflates and binds the layout, and wires the buttons and the WebView. The view model
 * drives the page through observable events: POST requests, sign-up and a logout confirmation.
 * Logout starts from a settings screen result and ends with an intent carrying
 * EXTRA_LOGOUT_RESULT, which restarts the app.
 */
package com.valberex.mancityapp.android.cityzens

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.valberex.mancityapp.android.cityzens.databinding.ActivityCityzensBinding
import com.valberex.mancityapp.android.cityzens.observable.PostRequestObservable
import com.valberex.mancityapp.android.cityzens.viewmodel.CityzensViewModel
import com.valberex.mancityapp.android.commonui.base.activity.BaseActivity
import com.valberex.mancityapp.android.commonui.base.activity.Screen
import com.valberex.mancityapp.android.commonui.base.activity.ScreenType
import com.valberex.mancityapp.android.commonui.util.canNavigate
import com.valberex.mancityapp.android.commonui.util.goHome
import com.valberex.mancityapp.android.commonui.util.markSettingsOpened
import com.valberex.mancityapp.android.commonui.util.openActivity
import com.valberex.mancityapp.android.commonui.util.openLink
import com.valberex.mancityapp.android.commonui.util.restartApp
import com.valberex.mancityapp.android.commonui.util.showConfirmDialog
import com.valberex.mancityapp.android.log.AppLog
import com.valberex.mancityapp.android.settings.SettingsActivity
import org.jetbrains.anko.startActivityForResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

@Screen(name = "cityzens_feed", contentType = ScreenType.CITYZENS)
class CityzensActivity : BaseActivity(), KoinComponent {
    /**
     * Resolved lazily through Koin, which passes this activity to the view model as a parameter.
     */
    override val viewModel: CityzensViewModel by viewModel { parametersOf(this) }

    private lateinit var binding: ActivityCityzensBinding

    /**
     * Makes sure onActivityResult adds only one logout URL observer, however many times that
     * result arrives.
     */
    private var logoutUrlObserved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Inflating a layout with a WebView can throw NameNotFoundException. In that case a
            // toast is shown and the activity finishes before any binding or WebView setup.
            setContentView(R.layout.activity_cityzens)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, R.string.webview_unavailable, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        bindLayout()
        setupClickListeners()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an intent whose flag is explicitly true restarts the app; a missing extra defaults
        // to false and is ignored.
        if (intent.getBooleanExtra(EXTRA_LOGOUT_RESULT, false)) {
            AppLog.d("User has been successfully logged out.")
            restartApp()
        }
    }

    private fun bindLayout() {
        binding = DataBindingUtil.setContentView<ActivityCityzensBinding>(this, R.layout.activity_cityzens)
            .apply {
                viewModel = this@CityzensActivity.viewModel
                lifecycleOwner = this@CityzensActivity
            }
        // The section is set right after binding, before configureWebView triggers the first
        // loadPage.
        viewModel.setSection("home")
    }

    private fun setupClickListeners() {
        binding.notificationsIcon.setOnClickListener {
            // The icon's content description is used as both arguments of the tracked event.
            with((it as ImageView)) {
                viewModel.trackEvent(contentDescription.toString(), contentDescription.toString())
            }
            // Settings opens only when canNavigate allows it. Its result comes back in
            // onActivityResult, where the 6663 result code starts logout.
            if (canNavigate()) {
                startActivityForResult<SettingsActivity>(6668)
                markSettingsOpened()
            }
        }
        binding.backBtn.setOnClickListener {
            // If this activity is the task root, there is nothing to go back to, so the user is
            // sent home instead.
            if (isTaskRoot) {
                viewModel.openRoute("home")
                goHome()
            } else {
                navigateBack()
            }
        }
        configureWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // A plain WebViewClient makes links load inside this WebView rather than in an external
        // browser.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = CityzensWebChromeClient()
        // Each change of the POST event is read as a URL and body pair and sent with postUrl; a
        // null request is ignored.
        viewModel.postRequestEvent().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (sender as? PostRequestObservable)?.request()?.let {
                    binding.webview.postUrl(it.first, it.second)
                }
            }
        })
        viewModel.signupRequested().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only a change to true acts; a reset to false fires the callback too but does
                // nothing.
                if ((sender as? ObservableBoolean)?.get() == true) {
                    navigateToSignup()
                }
            }
        })
        viewModel.logoutDialogRequested().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if ((sender as? ObservableBoolean)?.get() == true) {
                    showConfirmDialog(
                        this@CityzensActivity, R.string.cityzens_dialog_title, R.string.cityzens_dialog_message
                    ) { viewModel.loadPage() }
                }
            }
        })
        // Runs after all three observers are registered, so events raised while the page loads are
        // not missed.
        viewModel.loadPage()
    }

    private fun navigateToSignup() {
        // The sign-up screen is opened by name, and this activity finishes so back does not return
        // to it.
        openActivity("CityzensSignupActivity")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // This result code starts logout by opening the URL from logoutUrlEvent. The observer
            // is added once per activity instance before firing.
            resultCode == 6663 -> {
                if (!logoutUrlObserved) {
                    viewModel.logoutUrlEvent().observe { openLink(it) }
                    logoutUrlObserved = true
                }
                viewModel.logoutUrlEvent().fire()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Same task-root rule as the back button, but it reports the route through navigateTo
        // instead of openRoute.
        if (isTaskRoot) {
            viewModel.navigateTo("home")
            goHome()
        } else {
            super.onBackPressed()
        }
    }
    companion object {
        internal const val EXTRA_LOGOUT_RESULT = "extra_logout_result"
    }

    class CityzensWebChromeClient : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            // Returns a 1×1 transparent bitmap in place of WebView's default video poster, so
            // videos show no placeholder image before playback.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }
}
