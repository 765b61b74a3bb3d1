/*
 * Runs the notifications step of onboarding. The enable button asks for notifications using the
 * POST_NOTIFICATIONS runtime permission on API 33 and later, and the app's notification setting
 * below that; the skip button moves on. Grants are reported through
 * viewModel.onNotificationResult. Every path ends in onBlockingDialogConfirmed, either directly or
 * once the denied-info dialog is dismissed. onResume also watches for notifications being switched
 * on between resumes, such as in system settings, and advances when it sees that change.
 */
package com.cyralin.onboarding.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import com.cyralin.onboarding.R
import com.cyralin.onboarding.databinding.FragmentOnboardingNotificationsBinding
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.DialogUtil
import com.cyralin.utils.areNotificationsEnabled
import com.cyralin.utils.checkNotificationPermission
import com.cyralin.utils.hasNotificationPermission

internal class OnboardingNotificationsFragment : OnboardingBaseFragment() {

    /**
     * Starts as true so that a first onResume with notifications already on does not advance; only
     * an off-to-on change between resumes does. Example: the first resume sees false and stores
     * it, the user then enables notifications in settings, and the next resume sees true, reports
     * the grant and advances.
     */
    private var wasNotificationEnabled: Boolean = true

    /**
     * Registered at construction, as registerForActivityResult requires; results go to
     * onNotificationPermissionResult.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onNotificationPermissionResult(isGranted) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOnboardingNotificationsBinding.inflate(
        inflater,
        container,
        false
    ).apply { binding = this }.root

    /**
     * API 33 and later check the runtime permission, while older versions check the app-level
     * setting, because POST_NOTIFICATIONS is only a runtime permission from API 33.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onNotificationStateChanged(hasNotificationPermission())
        } else {
            onNotificationStateChanged(requireContext().areNotificationsEnabled())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSystemBarsInsets(view.findViewById<View>(R.id.frame_container)!!)
        bindClickListeners()
    }

    private fun onNotificationStateChanged(isEnabled: Boolean) {
        if (isEnabled && !wasNotificationEnabled) {
            viewModel.onNotificationResult(isGranted = true)
            viewModel.onBlockingDialogConfirmed()
        }

        wasNotificationEnabled = isEnabled
    }

    /**
     * On API 33 and later, checkNotificationPermission receives three callbacks. They report a
     * grant and advance, show the denied-info dialog, or launch the system request, and that
     * helper picks which one runs.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission(
                isNotificationEnabledAction = ::onRationaleConfirmed,
                rationaleDialogAction = ::onRationaleDismissed,
                isNotificationDisabledAction = { launchPostNotificationsPermission() }
            )
        } else {
            checkNotificationPermissionLegacy()
        }
    }

    /**
     * Checks notification permission for Android API below 33.
     * If notifications are disabled, an info dialog is shown to the user.
     */
    private fun checkNotificationPermissionLegacy() {
        // When context is null, the elvis branch skips the check and advances onboarding.
        context?.let {
            if (!it.areNotificationsEnabled()) {
                showPermissionDeniedDialog(
                    R.string.bm_onboarding_notifications_permission_denied
                )
            } else {
                onNotificationsGranted()
            }
        } ?: viewModel.onBlockingDialogConfirmed()
    }

    private fun onRationaleConfirmed() {
        onNotificationsGranted()
    }

    private fun onRationaleDismissed() {
        showPermissionDeniedDialog(
            R.string.bm_onboarding_notifications_permission_denied
        )
    }

    private fun onNotificationsGranted() {
        viewModel.onNotificationResult(isGranted = true)
        viewModel.onBlockingDialogConfirmed()
    }

    private fun launchPostNotificationsPermission() {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Below API 33 a skip is reported as a refusal; on 33 and later, onboarding only advances and
     * no result is reported.
     */
    private fun onNotificationsSkipped() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            viewModel.onNotificationResult(isGranted = false)
        }
        viewModel.onBlockingDialogConfirmed()
    }

    /**
     * The dialog's only callback is on dismiss, so closing it advances onboarding through
     * onDeniedDialogDismissed.
     */
    private fun showPermissionDeniedDialog(@StringRes message: Int) = DialogUtil.showMessageDialog(
        context = requireContext(),
        messageResId = message,
        dismissCallback = ::onDeniedDialogDismissed
    )

    private fun onDeniedDialogDismissed() {
        viewModel.onBlockingDialogConfirmed()
    }

    /**
     * Stores the answer so that the onResume after the system dialog closes sees no off-to-on
     * change and does not report or advance a second time. A grant reports and advances; a denial
     * only advances.
     */
    private fun onNotificationPermissionResult(permission: Boolean) {
        wasNotificationEnabled = permission
        if (permission) {
            onNotificationsGranted()
        } else {
            viewModel.onBlockingDialogConfirmed()
        }
    }

    /**
     * Here the secondary button enables notifications and the primary button skips, the reverse of
     * the location step.
     */
    private fun bindClickListeners() {
        (binding as? FragmentOnboardingNotificationsBinding)?.run {
            setSecondaryClickListener { onEnableNotificationsClicked(it) }
            setPrimaryClickListener { onSkipNotificationsClicked(it) }
        }
    }

    /**
     * The view must be a TextView, and its text is tracked as the button name; any other view type
     * throws ClassCastException.
     */
    private fun onEnableNotificationsClicked(view: View) {
        viewModel.buttonTracking(
            (view as TextView).text.toString(),
            "onboarding_location"
        )
        requestNotificationPermission()
    }

    private fun onSkipNotificationsClicked(view: View) {
        viewModel.buttonTracking(
            (view as TextView).text.toString(),
            "onboarding_location"
        )
        onNotificationsSkipped()
    }
}
