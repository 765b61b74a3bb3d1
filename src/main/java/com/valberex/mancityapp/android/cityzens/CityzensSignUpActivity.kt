/*
 * Runs the sign-in and sign-up screen. Both the primary and secondary buttons start an
 * authorization flow and differ only in the flag passed to getAuthorizationIntent. The result
 * comes back through onActivityResult and is handed to the view model, which reports through
 * signedIn (open CityzensActivity and close this screen) or signUpError (show a dialog). A loading
 * overlay on rootView is shown when a flow starts and hidden on each failure path. Back navigation
 * from the task root opens home instead of closing.
 */
package com.valberex.mancityapp.android.cityzens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.valberex.mancityapp.android.cityzens.databinding.ActivityCityzensSignupBinding as CityzensSignUpBinding
import com.valberex.mancityapp.android.cityzens.viewmodel.CityzensSignUpViewModel
import com.valberex.mancityapp.android.commonui.utils.ActivityTransitions
import com.valberex.mancityapp.android.commonui.utils.DialogUtils
import com.valberex.mancityapp.android.commonui.utils.hideLoading
import com.valberex.mancityapp.android.commonui.utils.showLoading
import com.valberex.mancityapp.android.commonui.view.base.BaseActivity
import com.valberex.mancityapp.android.commonui.view.base.Screen
import com.valberex.mancityapp.android.commonui.view.base.ScreenType
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Allow user to sign up, sign in or skip authorization.
 */
@Screen(contentType = ScreenType.LOGIN, name = "cityzens_login")
class CityzensSignUpActivity : BaseActivity() {

    /**
     * Set in initBinding, which onCreate calls before setClickListeners, because reading this
     * lateinit field earlier throws.
     */
    private lateinit var binding: CityzensSignUpBinding

    override val viewModel: CityzensSignUpViewModel by viewModel()

    private fun onPrimaryButtonClick(view: View) {
        // The button's visible label is what gets tracked, so the clicked view must be a TextView
        // or the cast throws.
        viewModel.trackPrimaryButtonClick((view as TextView).text.toString())
        startNextScreen(true)
    }

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cityzens_signup)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun showRootLayout() {
        binding.rootView.showLoading()
    }

    /**
     * Receives true from the primary button and false from the secondary one.
     */
    private fun startNextScreen(loadAuthorizationConfig: Boolean) {
        showRootLayout()
        // The authorization intent is built off the main thread
        doAsync {
            val config = viewModel.authorizationManager.getAuthorizationIntent(loadAuthorizationConfig)

            // A null intent means there is nothing to launch, so the overlay shown at the start is
            // removed and an error dialog appears instead; both touch views, hence runOnUiThread.
            if (config == null) {
                runOnUiThread {
                    hideRootLayout()
                    DialogUtils.showErrorDialog(this@CityzensSignUpActivity, R.string.authorization_error)
                }
            } else {
                // The outcome arrives later in onActivityResult under REQUEST_AUTHORIZATION.
                ActivityTransitions.startForResult(this@CityzensSignUpActivity, config, REQUEST_AUTHORIZATION)
            }
        }
    }

    private fun hideRootLayout() {
        binding.rootView.hideLoading()
    }

    private fun observeViewModel() {
        viewModel.signedIn.observe(
                this,
                Observer(::navigateToCityzens)
        )
        viewModel.signUpError.observeEvent(this) {
            showSignUpError()
        }
    }

    private fun navigateToCityzens(isSignedIn: Boolean) {
        if (isSignedIn) {
            // finish() runs whether or not shouldStartActivity allows the new screen, so a true
            // value always closes this screen, while false values are ignored.
            if (ActivityTransitions.shouldStartActivity(this)) {
                startActivity<CityzensActivity>()
                ActivityTransitions.applyEnterTransition(this)
            }
            finish()
        }
    }

    private fun showSignUpError() {
        hideRootLayout()
        DialogUtils.showErrorDialog(this, R.string.sign_up_error)
    }

    private fun setClickListeners() {
        binding.backButton.setOnClickListener(::onBackClick)
        binding.settingsButton.setOnClickListener(::openSettings)

        binding.secondaryButton.setOnClickListener(::onSecondaryButtonClick)
        binding.primaryButton.setOnClickListener(::onPrimaryButtonClick)
    }

    private fun onBackClick(view: View) {
        // When nothing sits below this screen in the task, closing it would leave the app, so home
        // is opened instead; onBackPressed repeats this rule for the system back key.
        if (isTaskRoot) {
            viewModel.trackNavigation("home")
            ActivityTransitions.openHome(this)
        } else {
            closeScreen()
        }
    }

    private fun openSettings(view: View) {
        val title = (view as ImageView).contentDescription.toString()
        viewModel.trackItemClick(title, title)
        ActivityTransitions.openActivity(this, SETTINGS_ACTIVITY_NAME)
    }

    private fun onSecondaryButtonClick(view: View) {
        viewModel.trackSecondaryButtonClick((view as TextView).text.toString())
        startNextScreen(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for this screen's own request reaches the view model. Any other
        // outcome, such as RESULT_CANCELED when the user backs out of authorization, just hides
        // the overlay left from startNextScreen.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_AUTHORIZATION) {
            viewModel.handleAuthorizationResult(data)
        } else {
            hideRootLayout()
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        if (isTaskRoot) {
            viewModel.trackNavigation("home")
            ActivityTransitions.openHome(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setClickListeners()
        observeViewModel()
    }

}

/**
 * Request code passed to startForResult and matched in onActivityResult; the two uses must stay
 * equal.
 */
private const val REQUEST_AUTHORIZATION = 6660

private const val SETTINGS_ACTIVITY_NAME = "SettingsActivity"
