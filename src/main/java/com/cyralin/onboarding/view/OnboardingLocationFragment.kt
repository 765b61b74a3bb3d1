/*
 * Runs the location step of onboarding. The primary button walks the user through an explanation
 * dialog and a chain of runtime permission requests: coarse, then fine, then background on Android
 * Q and later. The secondary button skips ahead. Each launcher's result callback either starts the
 * next request or ends the chain, and writes the outcome into the injected location preferences.
 * On a successful fine or background result, it also starts Braze location through BrazeHelper.
 * Most end points advance onboarding through viewModel.onBlockingDialogConfirmed, but a dismissed
 * services dialog and a denied coarse request do not.
 */
package com.cyralin.onboarding.view

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.valberex.mancityapp.android.analytics.BrazeHelper
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.cyralin.location.hasLocationPermissions
import com.cyralin.location.isQOrLater
import com.cyralin.location.requestCoarseLocationPermission
import com.cyralin.location.shouldShowCoarseLocationRationale
import com.cyralin.onboarding.R
import com.cyralin.onboarding.databinding.FragmentOnboardingLocationBinding
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.DialogUtil
import org.koin.android.ext.android.inject

internal class OnboardingLocationFragment : OnboardingBaseFragment() {

    private var wasLocationEnabled: Boolean = false

    private val locationPermissionPreferences: McLocationPermissionPreferences by inject()

    private val brazeHelper: BrazeHelper by inject()

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment is created. They form a chain: a grant here launches
     * finePermissionLauncher, whose grant on Q or later launches backgroundPermissionLauncher.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onLocationPermissionResult(isGranted) }

    private val finePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onFinePermissionResult(isGranted) }

    private val backgroundPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onBackgroundPermissionResult(isGranted) }

    /**
     * Stores the inflated binding in the base class's binding property before returning its root,
     * so bindClickListeners can cast it back to FragmentOnboardingLocationBinding in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOnboardingLocationBinding.inflate(
        inflater,
        container,
        false
    ).apply { binding = this }.root

    override fun onPause() {
        wasLocationEnabled = requireContext().hasLocationPermissions()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the layout has no view with id frame_container.
        bindSystemBarsInsets(view.findViewById<View>(R.id.frame_container)!!)
        bindClickListeners()
    }

    /**
     * Handles the result of the coarse request. launch returns before the user answers, so on a
     * grant the preference writes below finish before onFinePermissionResult runs. On a denial,
     * locationEnableStatus is set to false and both requested flags are set, but onboarding is not
     * advanced here.
     */
    private fun onLocationPermissionResult(permission: Boolean) {
        if (permission) {
            finePermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        locationPermissionPreferences.locationEnableStatus = permission
        locationPermissionPreferences.locationPermissionWasRequested = true
        locationPermissionPreferences.locationPermissionWasRequestedAtAll = true
    }

    /**
     * Shows the permission explanation dialog first when shouldShowCoarseLocationRationale reports
     * true; otherwise it goes straight to the coarse request.
     */
    private fun requestLocationPermission() {
        if (requireActivity().shouldShowCoarseLocationRationale()) {
            DialogUtil.showMessageDialog(
                context = requireContext(),
                messageResId = R.string.bm_onboarding_location_permission_explanation,
                positiveButtonCallback = ::onPermissionDialogConfirmed,
                negativeButtonCallback = ::onPermissionDialogDismissed
            )
        } else {
            requestCoarseLocationPermission(locationPermissionLauncher)
        }
    }

    /**
     * Confirming the rationale starts the coarse request and sets both requested flags
     * immediately, before any result arrives.
     */
    private fun onPermissionDialogConfirmed() {
        requestCoarseLocationPermission(locationPermissionLauncher)
        locationPermissionPreferences.locationPermissionWasRequested = true
        locationPermissionPreferences.locationPermissionWasRequestedAtAll = true
    }

    private fun onPermissionDialogDismissed() {
        viewModel.onBlockingDialogConfirmed()
    }

    /**
     * Handles the result of the fine request. A denial marks locationEnableStatus,
     * locationWasDenied and userLocationPermissionsGranted as a refusal and advances. On Q or
     * later a grant only chains to the background request, leaving Braze setup and advancing to
     * onBackgroundPermissionResult. Below Q a grant is the last step, so Braze location starts and
     * onboarding advances here.
     */
    private fun onFinePermissionResult(permission: Boolean) {
        when {
            !permission -> {
                locationPermissionPreferences.locationEnableStatus = false
                locationPermissionPreferences.locationWasDenied = true
                locationPermissionPreferences.userLocationPermissionsGranted = false
                viewModel.onBlockingDialogConfirmed()
                Log.d("McLog", "Fine location permission was not granted")
            }
            isQOrLater() -> {
                Log.d("McLog", "Fine permission is granted, requesting background permission")
                backgroundPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
            else -> {
                Log.d("McLog", "Fine permission is granted! Starting braze geofence initialization")
                brazeHelper.requestLocation(requireContext())
                locationPermissionPreferences.userLocationPermissionsGranted = true
                viewModel.onBlockingDialogConfirmed()
            }
        }
    }

    /**
     * This is the final step of the chain on Q and later. Both requested flags are set whatever
     * the answer. A denial records a refusal the same way a fine denial does, even though fine
     * location is already held at this point. A grant starts Braze location and sets
     * userLocationPermissionsGranted to true. Either way, onboarding advances at the end.
     */
    private fun onBackgroundPermissionResult(permission: Boolean) {
        locationPermissionPreferences.locationPermissionWasRequested = true
        locationPermissionPreferences.locationPermissionWasRequestedAtAll = true

        if (!permission) {
            locationPermissionPreferences.locationEnableStatus = false
            locationPermissionPreferences.locationWasDenied = true
            locationPermissionPreferences.userLocationPermissionsGranted = false
            Log.d("McLog", "Not all location permissions have been granted!")
        } else {
            Log.d(
                "McLog", "All location permissions granted! " +
                        "Starting Braze location initialization"
            )
            brazeHelper.requestLocation(requireContext())
            locationPermissionPreferences.userLocationPermissionsGranted = true
        }

        viewModel.onBlockingDialogConfirmed()
    }

    /**
     * This is the entry point for the enable button. If location permissions are already held, it
     * advances and sets locationEnableStatus to true without running the request chain. Otherwise
     * it opens the location services dialog, whose confirm button leads to
     * requestLocationPermission.
     */
    private fun checkLocationEnabled() {
        if (requireContext().hasLocationPermissions()) {
            viewModel.onBlockingDialogConfirmed()
            locationPermissionPreferences.locationEnableStatus = true
            return
        }

        DialogUtil.showMessageDialog(
            context = requireContext(),
            messageResId = R.string.bm_onboarding_location_services_explanation,
            positiveButtonCallback = ::onLocationServiceDialogConfirmed,
            negativeButtonCallback = ::onLocationServiceDialogDismissed
        )
    }

    private fun onLocationServiceDialogConfirmed() {
        requestLocationPermission()
    }

    /**
     * Dismissing the services dialog neither requests a permission nor advances onboarding.
     */
    private fun onLocationServiceDialogDismissed() {}

    /**
     * If binding is not a FragmentOnboardingLocationBinding, no listeners are bound. The primary
     * button enables location and the secondary button skips.
     */
    private fun bindClickListeners() {
        (binding as? FragmentOnboardingLocationBinding)?.run {
            setPrimaryClickListener { onEnableLocationClicked(it) }
            setSecondaryClickListener { onSkipLocationClicked(it) }
        }
    }

    /**
     * The clicked view must be a TextView, and its label is tracked as the button name; any other
     * view type throws ClassCastException.
     */
    private fun onEnableLocationClicked(view: View) {
        viewModel.buttonTracking(
            (view as TextView).text.toString(),
            "onboarding_login"
        )
        checkLocationEnabled()
    }

    private fun onSkipLocationClicked(view: View) {
        viewModel.buttonTracking(
            (view as TextView).text.toString(),
            "onboarding_login"
        )
        viewModel.onBlockingDialogConfirmed()
    }
}
