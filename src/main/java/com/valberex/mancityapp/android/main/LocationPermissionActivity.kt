/*
 * Runs a base activity's location permission flow and records the outcome in
 * McLocationPermissionPreferences, where locationEnableStatus is tri-state: true means enabled,
 * false means refused or unavailable, and null means undecided. Subclasses call checkPermissions,
 * which takes one path: an app-settings dialog, a check of location services, or an explanatory
 * dialog that starts a permission request. Granted results chain onward from coarse to fine, then
 * to background on Android 10 and later. Several paths write a fixed version string that
 * shouldShowVersionDialog compares against.
 */
package com.valberex.mancityapp.android.main

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.analytics.BrazeHelper
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.cyralin.location.hasCoarseLocationPermission
import com.cyralin.location.hasLocationPermissions
import com.cyralin.location.isLocationEnabled
import com.cyralin.location.isQOrLater
import com.cyralin.location.requestCoarseLocationPermission
import com.cyralin.location.checkLocationSettings2 as requestLocationSettings
import com.cyralin.location.shouldShowCoarseLocationRationale
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.isGooglePlayServicesAvailable
import com.cyralin.ui.util.openAppSettings
import org.koin.android.ext.android.inject

abstract class LocationPermissionActivity : AppCompatActivity() {

    private val locationPreferences by inject<McLocationPermissionPreferences>()
    private val preferences by inject<McPreferences>()
    private val brazeHelper by inject<BrazeHelper>()

    /**
     * The callback uses finePermissionLauncher, which is declared later, but it only runs after
     * construction. Result codes other than OK or CANCELED leave the status unchanged, yet the
     * requested flags are still set.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                locationPreferences.locationEnableStatus = true
                finePermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            RESULT_CANCELED -> {
                locationPreferences.locationEnableStatus = false
                locationPreferences.locationWasDenied = true
            }
        }
        locationPreferences.locationPermissionWasRequested = true
        locationPreferences.locationPermissionWasRequestedAtAll = true
        preferences.currentAppVersion = "3.5.0"
    }

    private val finePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        locationPreferences.locationPermissionWasRequested = true
        locationPreferences.locationPermissionWasRequestedAtAll = true

        // Denial marks location as off and denied. On Android 10 and later a fine grant is not
        // final, because background access is requested next.
        if (!isGranted) {
            locationPreferences.locationEnableStatus = false
            locationPreferences.locationWasDenied = true
            locationPreferences.userLocationPermissionsGranted = false
            McLog.logDebug("Not all location permissions have been granted!")
        } else if (isQOrLater()) {
            McLog.logDebug("Fine permission is granted, requesting background permission")
            backgroundPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            McLog.logDebug("Fine permission is granted and geofences initialized")
            brazeHelper.requestLocation(this)
            locationPreferences.userLocationPermissionsGranted = true
        }
    }

    private val backgroundPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        locationPreferences.locationPermissionWasRequested = true
        locationPreferences.locationPermissionWasRequestedAtAll = true

        if (!isGranted) {
            locationPreferences.locationEnableStatus = false
            locationPreferences.locationWasDenied = true
            locationPreferences.userLocationPermissionsGranted = false
            McLog.logDebug("Not all location permissions have been granted!")
        } else {
            McLog.logDebug("All location permissions granted! Starting Braze location initialization")
            brazeHelper.requestLocation(this)
            locationPreferences.userLocationPermissionsGranted = true
        }
    }

    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            // A granted request goes straight on to the fine request. The settings prompt opens
            // only when location services are off and no request has ever been recorded.
            finePermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            if (isLocationEnabled()) {
                locationPreferences.locationEnableStatus = true
            } else if (!locationPreferences.locationPermissionWasRequestedAtAll) {
                requestLocationSettings(settingsLauncher)
            }
        } else {
            locationPreferences.locationEnableStatus = false
            locationPreferences.locationWasDenied = true
            locationPreferences.locationPermissionWasRequestedAtAll = true
            preferences.currentAppVersion = "3.5.0"
        }
    }

    private val appSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // The result code is ignored. On return from app settings, the status reflects whether
        // coarse permission is now held.
        locationPreferences.locationEnableStatus = hasCoarseLocationPermission()
        locationPreferences.locationPermissionWasRequested = true
        locationPreferences.locationPermissionWasRequestedAtAll = true
    }

    /**
     * Braze location is requested first. A known country code counts as enabled even with services
     * off. Example: services off, no country code and nothing requested gives a null status and
     * opens the settings prompt, but a request already made gives false.
     */
    private fun checkLocationSettings() {
        brazeHelper.requestLocation(this)
        if (isLocationEnabled() || locationPreferences.lastKnownCountryCode != null) {
            locationPreferences.locationEnableStatus = true
        } else {
            if (locationPreferences.locationPermissionWasRequested) {
                locationPreferences.locationEnableStatus = false
            } else {
                locationPreferences.locationEnableStatus = null
                requestLocationSettings(settingsLauncher)
            }
        }
    }

    /**
     * True only when the stored version is non-empty and differs from the fixed string,
     * locationPermissionWasRequested is false but locationPermissionWasRequestedAtAll is true, no
     * rationale is due, and coarse permission is missing.
     */
    private fun shouldShowVersionDialog(): Boolean {
        return (
            preferences.currentAppVersion.isNotEmpty() &&
                preferences.currentAppVersion != "3.5.0" &&
                !locationPreferences.locationPermissionWasRequested &&
                locationPreferences.locationPermissionWasRequestedAtAll &&
                !shouldShowCoarseLocationRationale() &&
                !hasCoarseLocationPermission()
            )
    }

    private fun needsPermissionRequest(): Boolean {
        // needsBackgroundPermission already requires needsFineLocationPermission, so it never
        // makes this true on its own.
        return needsFineLocationPermission() || needsCoarseLocationPermission() || needsBackgroundPermission()
    }

    /**
     * -1 is PackageManager.PERMISSION_DENIED. The check passes if coarse is denied, or if the
     * status is undecided with no recorded denial. In either case, a pending rationale blocks it.
     */
    private fun needsCoarseLocationPermission(): Boolean {
        return (
            (
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == -1 ||
                    (
                        locationPreferences.locationEnableStatus == null &&
                            locationPreferences.locationWasDenied != true
                        )
                )
            ) && !shouldShowCoarseLocationRationale()
    }

    private fun needsBackgroundPermission(): Boolean {
        return needsFineLocationPermission() && !locationPreferences.userLocationPermissionsGranted
    }

    private fun needsFineLocationPermission(): Boolean {
        return locationPreferences.locationEnableStatus == null &&
            !locationPreferences.locationPermissionWasRequestedAtAll
    }

    /**
     * Branch order matters: the settings dialog comes before an existing grant, and an existing
     * grant comes before a new request. If no branch fits, location is marked off.
     */
    protected fun checkPermissions() {
        if (!isGooglePlayServicesAvailable()) {
            locationPreferences.locationEnableStatus = false
        } else {
            when {
                shouldShowVersionDialog() -> showAppSettingsDialog()
                hasLocationPermissions() -> {
                    checkLocationSettings()
                }
                needsPermissionRequest() -> {
                    if (locationPreferences.locationEnableStatus == true) {
                        locationPreferences.locationWasDenied = false
                    }
                    showBackgroundPermissionDialog()
                }
                else -> {
                    locationPreferences.locationEnableStatus = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so a subclass calling checkPermissions after super.onCreate sees
        // preferences that have passed through clearLocationPreferences.
        locationPreferences.clearLocationPreferences()
    }

    private fun showAppSettingsDialog() {
        DialogUtil.showMessageDialog(
            this,
            R.string.permission_details,
            positiveButtonCallback = { openAppSettings(appSettingsLauncher) },
            negativeButtonCallback = { locationPreferences.locationEnableStatus = false },
        )
        // These values are written as soon as the dialog is shown, whichever button is pressed, so
        // shouldShowVersionDialog is false on the next check.
        locationPreferences.locationPermissionWasRequested = true
        locationPreferences.locationPermissionWasRequestedAtAll = true
        preferences.currentAppVersion = "3.5.0"
    }

    private fun showBackgroundPermissionDialog() {
        DialogUtil.showMessageDialog(
            this,
            R.string.permission_details,
            positiveButtonCallback = {
                requestCoarseLocationPermission(locationPermissionLauncher)
                locationPreferences.locationPermissionWasRequested = true
            },
            negativeButtonCallback = { locationPreferences.locationEnableStatus = false },
        )
        // Requested-at-all is set when the dialog is shown, while locationPermissionWasRequested
        // is set only if the user accepts.
        locationPreferences.locationPermissionWasRequestedAtAll = true
        preferences.currentAppVersion = "3.5.0"
    }
}
