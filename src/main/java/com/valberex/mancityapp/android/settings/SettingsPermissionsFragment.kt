/*
 * A settings screen with notification, location and background-location switches, each kept in
 * line with the device's real permission state. onViewCreated binds a change listener to each
 * switch. A listener accepts the new value when it already matches what is granted; otherwise it
 * shows an explanatory dialog or starts a permission request and returns false, so the switch
 * stays put. Results come back through four launchers registered at construction: location
 * requests chain from locationServicesLauncher to fineLocationLauncher to
 * backgroundLocationLauncher (Q or later). onResume re-reads stored flags and permission checks so
 * changes made in system settings show up on return.
 */
package com.valberex.mancityapp.android.settings

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.location.hasCoarseLocationPermission
import com.cyralin.location.hasLocationPermissions
import com.cyralin.location.isQOrLater
import com.cyralin.location.requestCoarseLocationPermission
import com.cyralin.location.shouldShowCoarseLocationRationale
import com.cyralin.ui.util.DialogUtil
import com.cyralin.utils.areNotificationsEnabled
import com.cyralin.utils.checkNotificationPermission
import com.cyralin.utils.hasNotificationPermission
import com.cyralin.utils.openAppNotificationSettings
import org.koin.android.ext.android.inject

/**
 * onCreate reads this back through ScreenName.getScreenInfo, whose pair becomes the view model's
 * screen title and section.
 */
@ScreenName(contentType = ScreenContentType.SETTINGS, pageTitle = "permissions")
class SettingsPermissionsFragment : PreferenceFragmentCompat() {

    private val preferences: McPreferences by inject()
    private val locationPermissionPreferences: McLocationPermissionPreferences by inject()
    /**
     * Scoped to the host activity, so this is the same instance the activity and its other
     * fragments get.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    /**
     * These lookups are lazy and cached, so the first read must come after onCreatePreferences has
     * inflated the screen; a read before that would cache null for the fragment's lifetime.
     */
    private val notificationPreference: SwitchPreference? by lazy { findNotificationPreference() }
    private val locationPreference: SwitchPreference? by lazy { findLocationPreference() }
    private val backgroundLocationPreference: McSwitchPreference? by lazy { findBackgroundLocationPreference() }

    /**
     * Launchers are created as property initializers because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted -> handleNotificationPermissionResult(granted) }

    private val fineLocationLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted -> handleFineLocationResult(granted) }

    private val backgroundLocationLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted -> handleBackgroundLocationResult(granted) }

    /**
     * The result of this launcher starts the location chain by going to
     * handleFineLocationPermissionResult.
     */
    private val locationServicesLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted -> handleFineLocationPermissionResult(granted) }

    private fun bindLocationPreference() = locationPreference?.apply {
        onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue -> onLocationPreferenceChanged(newValue) }
    }

    /**
     * Returning true lets the switch take newValue; returning false keeps the old value. For
     * example, turning the switch on without coarse permission gives true == false, which is
     * false, so the switch stays off while a rationale dialog or a permission request runs.
     */
    private fun onLocationPreferenceChanged(newValue: Any?): Boolean {
        viewModel.trackLocation(newValue as Boolean)

        val activity = requireActivity()

        // True when the requested state already equals the granted state, for example turning the
        // switch off while no coarse permission is held.
        val permissionResult = newValue == activity.hasCoarseLocationPermission()

        return if (permissionResult) {
            true
        } else {
            // The switch is on and permission is held, so the user is asked to turn it off in app
            // settings through the dialog's positive button.
            if (!newValue) {
                showLocationDialog(R.string.location_disabled_message)
            } else if (activity.shouldShowCoarseLocationRationale()) {
                showLocationDialog(R.string.location_enable_message)
            } else {
                requestCoarseLocationPermission(locationServicesLauncher)
            }
            false
        }
    }

    private fun bindNotificationPreference() = notificationPreference?.apply {
        onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue -> onNotificationPreferenceChanged(newValue) }
    }

    /**
     * Always returns true, so the switch flips at once. The dialogs' negative and dismiss
     * callbacks then put it back to the real state when the user backs out.
     */
    private fun onNotificationPreferenceChanged(newValue: Any?): Boolean {
        viewModel.trackNotification(newValue as Boolean)

        // From API 33, POST_NOTIFICATIONS is a runtime permission, so the
        // checkNotificationPermission helper receives three callbacks for the granted, rationale
        // and not-granted cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission(
                isNotificationEnabledAction = {
                    if (preferences.notificationEnableStatus) {
                        showPermissionDialog(
                            R.string.notification_disable_message,
                            requireContext().areNotificationsEnabled()
                        )
                    } else {
                        preferences.notificationEnableStatus = true
                    }
                },
                rationaleDialogAction = {
                    showPermissionDialog(R.string.notification_enable_message, hasNotificationPermission())
                },
                isNotificationDisabledAction = {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            )
        } else {
            // Below API 33 there is no runtime permission; only the system-level notification
            // setting is checked.
            when {
                requireContext().areNotificationsEnabled() -> {
                    if (preferences.notificationEnableStatus) {
                        showPermissionDialog(
                            R.string.notification_disable_message,
                            requireContext().areNotificationsEnabled()
                        )
                    } else {
                        preferences.notificationEnableStatus = true
                    }
                }
                else -> {
                    // Notifications are blocked at system level. The enablePush callback records
                    // the user's intent as true.
                    showPermissionDialog(
                        R.string.notification_enable_message,
                        requireContext().areNotificationsEnabled()
                    ) {
                        preferences.notificationEnableStatus = true
                    }
                }
            }
        }
        return true
    }

    /**
     * isNotificationEnabled is captured when the dialog is built, and the switch is reset to that
     * value on negative or dismiss. enablePush runs only if it was supplied.
     */
    private fun showPermissionDialog(
        message: Int,
        isNotificationEnabled: Boolean,
        enablePush: (() -> Unit)? = null
    ) = DialogUtil.showEnablePushDialog(
        context = requireContext(),
        messageResId = message,
        enablePush = { enablePush?.invoke() },
        negativeButtonCallback = { notificationPreference?.isChecked = isNotificationEnabled },
        dismissCallback = { notificationPreference?.isChecked = isNotificationEnabled }
    )

    /**
     * Positive opens app settings. Negative and dismiss re-sync both location switches from
     * current permissions, falling back to false when the fragment is no longer attached to a
     * context.
     */
    private fun showLocationDialog(@StringRes message: Int) {
        DialogUtil.showMessageDialog(
            context = requireContext(),
            messageResId = message,
            positiveButtonCallback = { openAppNotificationSettings(context) },
            negativeButtonCallback = {
                locationPreference?.isChecked = context?.hasCoarseLocationPermission() ?: false
                backgroundLocationPreference?.isChecked = context?.hasLocationPermissions() ?: false
            },
            dismissCallback = {
                locationPreference?.isChecked = context?.hasCoarseLocationPermission() ?: false
                backgroundLocationPreference?.isChecked = context?.hasLocationPermissions() ?: false
            }
        )
    }

    /**
     * Must run before any of the lazy preference lookups is first read.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_permissions, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        ScreenName.getScreenInfo(this).run {
            viewModel.setScreenTitle(first)
            viewModel.setScreenSection(second)
        }
    }

    /**
     * Runs again after returning from system settings or permission prompts, so every switch is
     * re-derived here, not trusted from its last toggled value.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackPageView()
        notificationPreference?.isChecked = preferences.notificationEnableStatus
        locationPreference?.isChecked = requireContext().hasCoarseLocationPermission()

        backgroundLocationPreference?.setSwitchState(
            isEnabled = preferences.notificationEnableStatus,
            isChecked = requireContext().hasLocationPermissions()
        )

        // Checked only when location permissions are held and notifications are enabled. For
        // example, permissions granted but notifications off leaves it unchecked, and the next
        // step also disables its view.
        backgroundLocationPreference?.isChecked =
            requireContext().hasLocationPermissions() && preferences.notificationEnableStatus

        backgroundLocationPreference?.setShouldDisableView(!preferences
            .notificationEnableStatus)
    }

    /**
     * Listeners are bound here, after onCreatePreferences, so the lazy lookups find the inflated
     * preferences.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindNotificationPreference()
        bindLocationPreference()
        bindBackgroundLocationPreference()
    }

    /**
     * A denial with no rationale to show leaves the dialog as the remaining path; otherwise the
     * switch is just unchecked.
     */
    private fun handleNotificationPermissionResult(granted: Boolean) =
        if (granted) {
            preferences.notificationEnableStatus = true
        } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                showPermissionDialog(R.string.notification_enable_message, hasNotificationPermission())
            } else {
                notificationPreference?.isChecked = false
            }
        }

    /**
     * Below Q there is no separate background permission, so the switch is hidden and gets no
     * listener.
     */
    private fun bindBackgroundLocationPreference() {
        if (!isQOrLater()) {
            backgroundLocationPreference?.setVisible(false)
            return
        }

        backgroundLocationPreference?.apply {
            // Mirrors onLocationPreferenceChanged but compares against hasLocationPermissions and
            // starts at fineLocationLauncher, so locationServicesLauncher is skipped.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                viewModel.trackLocation(newValue as Boolean)

                val activity = requireActivity()
                val permissionResult = newValue == activity.hasLocationPermissions()

                return@OnPreferenceChangeListener if (permissionResult) {
                    true
                } else {
                    if (!newValue) {
                        showLocationDialog(R.string.background_location_disabled_message)
                    } else if (activity.shouldShowCoarseLocationRationale()) {
                        showLocationDialog(R.string.background_location_enable_message)
                    } else {
                        requestCoarseLocationPermission(fineLocationLauncher)
                    }
                    false
                }
            }
        }
    }

    private fun findNotificationPreference(): SwitchPreference? {
        return findPreference(getString(R.string.notification_setting_key))
    }

    private fun findLocationPreference(): SwitchPreference? {
        return findPreference(getString(R.string.location_setting_key))
    }

    private fun findBackgroundLocationPreference(): McSwitchPreference? {
        return findPreference(getString(R.string.background_location_setting_key))
    }

    /**
     * Shows the dialog only while attached to an activity and when the system would not show a
     * rationale; a detached fragment yields null and nothing happens.
     */
    private fun showLocationDialogIfDisabled(@StringRes messageResId: Int) =
        activity?.let { it.shouldShowCoarseLocationRationale() }?.not()?.let { isDialogDenied ->
            if (isDialogDenied) {
                showLocationDialog(messageResId)
            }
        }

    /**
     * The first step of the chain is granted, so the fine-location request follows. A denial uses
     * the same no-rationale rule as showLocationDialogIfDisabled.
     */
    private fun handleFineLocationPermissionResult(granted: Boolean) = if (granted) {
        fineLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    } else {
        activity?.shouldShowCoarseLocationRationale()?.not()?.let { isDialogDenied ->
            if (isDialogDenied) {
                showLocationDialog(R.string.location_enable_message)
            }
        }
    }

    /**
     * On Q or later, a fine grant goes on to the background request and the stored flag is set
     * there. Below Q the fine grant alone sets userLocationPermissionsGranted.
     */
    private fun handleFineLocationResult(granted: Boolean) {
        if (granted) {
            if (isQOrLater()) {
                McLog.instance.logDebug("Fine permission is granted, requesting background permission")
                backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            } else {
                Log.d("McLog", "Fine permission is granted! Starting braze geofence initialization")
                locationPermissionPreferences.userLocationPermissionsGranted = true
            }
        } else {
            McLog.instance.logDebug("Not all location permissions have been granted!")
            showLocationDialogIfDisabled(R.string.location_disabled_message)
        }
    }

    /**
     * Last step of the chain: the stored flag follows the outcome, set to true on grant and to
     * false on denial.
     */
    private fun handleBackgroundLocationResult(granted: Boolean) {
        if (granted) {
            McLog.instance.logDebug("All location permissions granted! Starting Braze location initialization")
            // Re-syncs the foreground switch, which rejected its change while the request was
            // running.
            locationPreference?.isChecked = requireContext().hasLocationPermissions()
            locationPermissionPreferences.userLocationPermissionsGranted = true
        } else {
            locationPermissionPreferences.userLocationPermissionsGranted = false
            McLog.instance.logDebug("Not all location permissions have been granted!")
            showLocationDialogIfDisabled(R.string.background_location_enable_message)
        }
    }
}
