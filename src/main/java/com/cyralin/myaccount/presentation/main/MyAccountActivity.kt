/*
 * Hosts the account screen. It sets the Compose content to a nav host driven by MyAccountViewModel
 * and turns the view model's events into navigation, dialogs and activity launches. Sign-in and
 * registration ask authorizationManager for an intent and start it through authorizationLauncher.
 * A successful result goes to accountManager.finishAuthorization, and that outcome is reported
 * back to the view model. Settings opens through its own launcher, so a specific result code can
 * restart account selection.
 */
package com.cyralin.myaccount.presentation.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.valberex.mancityapp.android.settings.SettingsActivity
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.cityzens.common.account.AccountManager
import com.cyralin.cityzens.common.authorization.manager.AuthorizationManager
import com.cyralin.common.CityTheme as CityThemeContent
import com.cyralin.myaccount.R
import com.cyralin.myaccount.presentation.CityAccountNavHost
import com.cyralin.myaccount.presentation.MyAccountEvent
import com.cyralin.ui.extensions.applyEdgeToEdgeTheme
import com.cyralin.ui.extensions.repeatOnCreated
import com.cyralin.ui.extensions.setSecureUnlessDebug
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.launchActivityIfResumed
import com.cyralin.ui.util.openUrl
import com.cyralin.ui.util.startActivityForResultIfResumed
import com.cyralin.ui.util.startNamedActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyAccountActivity : AnalyticsActivity(), KoinComponent {

    override val viewModel: MyAccountViewModel by viewModel()

    private val authorizationManager: AuthorizationManager by inject()
    private val accountManager: AccountManager by inject()

    /**
     * Only RESULT_OK finishes authorization. A cancel or any other result code calls clearError
     * instead.
     */
    private val authorizationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            finishAuthorizationAndUpdateSubscription(result.data)
        } else {
            viewModel.clearError()
        }
    }

    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Result code returned by the settings screen to restart account selection
        if (result.resultCode == 6663) {
            viewModel.startAccountSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeTheme()
        setSecureUnlessDebug()

        setContent {
            CityThemeContent {
                CityAccountNavHost(viewModel)
            }
        }

        // Each event the view model emits goes to handleEvent, which chooses the action for it.
        repeatOnCreated {
            viewModel.events.collectLatest { handleEvent(it) }
        }
    }

    /**
     * A null intent means no authorization screen can be launched. Report the error instead. The
     * launch itself waits until the activity is resumed.
     */
    private fun startAuthorizationFlow(isRegister: Boolean) = lifecycleScope.launch {
        val intent = authorizationManager.getAuthorizationIntent(isRegister)
        if (intent == null) {
            viewModel.onAuthorizationError()
            return@launch
        }
        withResumed { startActivityForResultIfResumed(authorizationLauncher, intent) }
    }

    /**
     * The result intent may be null if the authorization screen returned no data. It is passed to
     * the account manager as it is.
     */
    private fun finishAuthorizationAndUpdateSubscription(intent: Intent?) = lifecycleScope.launch {
        viewModel.onSignInResult(accountManager.finishAuthorization(intent))
    }

    private fun handleBack() {
        // As the task root, this activity would leave the app on back. So it opens MainActivity by
        // name and finishes. Otherwise the normal back dispatch runs.
        if(isTaskRoot) {
            startNamedActivity("MainActivity")
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun openCityzens() {
        startNamedActivity("CityzensActivity")
    }

    private fun openGalroTro() {
        startNamedActivity("GalroTroSDKActivity")
    }

    /**
     * This uses settingsLauncher, not a plain start, so the settings result code can reach the
     * handler above.
     */
    private fun openSettings() {
        val intent = Intent(this, SettingsActivity::class.java)
        launchActivityIfResumed(settingsLauncher, intent)
    }

    /**
     * Each event maps to one action. SigIn and Register share startAuthorizationFlow and differ
     * only in isRegister, false or true.
     */
    private fun handleEvent(event: MyAccountEvent) {
        when (event) {
            is MyAccountEvent.Back -> handleBack()
            is MyAccountEvent.Settings -> openSettings()
            is MyAccountEvent.SigIn -> startAuthorizationFlow(false)
            is MyAccountEvent.Register -> startAuthorizationFlow(true)
            is MyAccountEvent.AuthorizationError -> showAuthorizationErrorDialog()
            is MyAccountEvent.AutoTimeError -> showAutoTimeErrorDialog()
            is MyAccountEvent.Cityzens -> openCityzens()
            is MyAccountEvent.GalroTro -> openGalroTro()
            is MyAccountEvent.OpenLinkExternal -> openUrl(event.url)
        }
    }

    private fun showAuthorizationErrorDialog() {
        DialogUtil.showMessageDialog(this, R.string.authorization_error)
    }

    /**
     * The auto time error shows both a title and a message. The authorization error passes only
     * one string resource.
     */
    private fun showAutoTimeErrorDialog() {
        DialogUtil.showMessageDialog(this, R.string.auto_time_error_title, R.string.auto_time_error_message)
    }
}
