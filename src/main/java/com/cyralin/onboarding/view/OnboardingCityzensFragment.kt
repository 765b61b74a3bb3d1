/*
 * Runs the account step of onboarding, where each of two buttons either signs in or creates an
 * account. A click first checks that the device clock is set automatically. It then shows a
 * loading overlay and asks the account manager, inside doAsync, for an authorization intent, which
 * is launched for a result. An OK result goes to the sign-up view model to finish authorization.
 * Outcomes come back through two LiveData observers. Every path casts the base-class binding to
 * this screen's binding type, so onCreateView must have assigned it first.
 */
package com.cyralin.onboarding.view

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.cyralin.cityzens.feature.viewmodel.CityzensSignUpActivityViewModel
import com.cyralin.onboarding.R
import com.cyralin.onboarding.databinding.FragmentOnboardingCityzensBinding
import com.cyralin.system.throwable.TimeSetManuallyErrorThrowable
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.launchForResultWithTransition
import com.cyralin.ui.util.LoadingColor as loadingColor
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.showLoadingView
import com.cyralin.utils.doAsync

class OnboardingCityzensFragment : OnboardingBaseFragment() {

    private val signUpViewModel: CityzensSignUpActivityViewModel by viewModel()

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created.
     * Any non-OK result, such as the user backing out, only removes the overlay, leaving the
     * screen ready for another tap.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            signUpViewModel.finishAuthorizationAndUpdateSubscriptionStatus(result.data)
        } else {
            (binding as FragmentOnboardingCityzensBinding).rootLayout.removeLoadingView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentOnboardingCityzensBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion means the inflated layout must contain root_layout, or this
        // crashes.
        bindSystemBarsInsets(view.findViewById<View>(R.id.root_layout)!!)
        bindClickListeners()
        observeViewModel()
    }

    private fun bindClickListeners() {
        (binding as FragmentOnboardingCityzensBinding).apply {
            // The first button signs in to an existing account, and the second passes
            // createAccount = true to request a new one.
            setFirstClickListener { handleButtonClick(it, createAccount = false) }
            setSecondClickListener { handleButtonClick(it, createAccount = true) }
        }
    }

    /**
     * Only an AUTO_TIME value of exactly 1 proceeds. Any other value, including the default 0 when
     * the setting is absent, shows the time dialog instead.
     */
    private fun handleButtonClick(view: View, createAccount: Boolean) {
        // Check if the time set to automatic and only then authorize the user and proceed ahead.
        if (Settings.Global.getInt(
                activity?.contentResolver,
                Settings.Global.AUTO_TIME, 0
            ) == 1
        ) {
            // The clicked button's visible label is sent as the tracking value, so both buttons
            // must be TextViews or subclasses of it.
            viewModel.trackLogin((view as TextView).text.toString())
            authorizeUser(createAccount)
        } else {
            DialogUtil.showMessageDialog(
                requireContext(),
                R.string.time_not_set_automatically_message,
                R.string.time_not_set_automatically_title
            )
        }
    }

    private fun authorizeUser(createAccount: Boolean) {
        (binding as FragmentOnboardingCityzensBinding).rootLayout.showLoadingView(loadingColor)
        // The overlay is shown before this block. A null intent means the launch cannot start, so
        // the failure branch goes back through runOnUiThread before it removes the overlay and
        // shows a dialog.
        doAsync {
            val intent = signUpViewModel.cityzensAccountManager.createAuthorizationIntent(createAccount)
            if (intent != null) this@OnboardingCityzensFragment.launchForResultWithTransition(resultLauncher, intent) else {
                requireActivity().runOnUiThread {
                    (binding as FragmentOnboardingCityzensBinding).rootLayout.removeLoadingView()
                    DialogUtil.showMessageDialog(
                        activity,
                        R.string.cityzens_launch_failed
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        signUpViewModel.subscriptionStatusLive.observe(viewLifecycleOwner) {
            // track cityzens sign up event
            viewModel.trackSignUpEvent()
        }

        signUpViewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            (binding as FragmentOnboardingCityzensBinding).rootLayout.removeLoadingView()
            // A manually-set-time error reuses the pre-click dialog. Every other error gets the
            // generic network message.
            when (error) {
                is TimeSetManuallyErrorThrowable -> {
                    DialogUtil.showMessageDialog(
                        requireContext(),
                        R.string.time_not_set_automatically_message,
                        R.string.time_not_set_automatically_title
                    )
                }
                else -> {
                    (binding as FragmentOnboardingCityzensBinding).rootLayout.removeLoadingView()
                    DialogUtil.showMessageDialog(
                        activity,
                        R.string.msg_network_issue_with_team_redemption_other_error
                    )
                }
            }
        }
    }
}
