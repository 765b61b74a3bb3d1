/*
 * Reacts to changes of three shared-preference keys by toggling WonderPush and Braze push setup,
 * sending the signed-in user's guid to both, and requesting location through BrazeHelper. All
 * collaborators come from Koin and are resolved lazily on first use, so registering the listener
 * does not create them. Turning notifications on initializes WonderPush, resets Braze with
 * notifications and then syncs user properties. Turning them off unsubscribes and resets Braze
 * without them.
 */
package com.valberex.mancityapp.android.bus

import android.content.Context
import android.content.SharedPreferences
import com.valberex.mancityapp.android.analytics.BrazeHelper
import com.valberex.mancityapp.android.braze.BrazeConfigurationManager
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.wonderpush.sdk.WonderPush
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class McSharedPrefChangeListener : SharedPreferences.OnSharedPreferenceChangeListener, KoinComponent {
    private val contextLazy = inject<Context>()
    private val preferencesLazy = inject<McPreferences>()
    private val userPreferencesLazy = inject<McUserPreferences>()
    private val brazeConfigManagerLazy = inject<BrazeConfigurationManager>()
    private val locationPreferencesLazy = inject<McLocationPermissionPreferences>()
    private val brazeHelperLazy = inject<BrazeHelper>()

    private val brazeConfigurationManager: BrazeConfigurationManager by brazeConfigManagerLazy
    private val brazeHelper: BrazeHelper by brazeHelperLazy

    private val context: Context by contextLazy

    private val locationPermissionPreferences: McLocationPermissionPreferences by locationPreferencesLazy
    private val preferences: McPreferences by preferencesLazy
    private val userPreferences: McUserPreferences by userPreferencesLazy

    private fun initWonderPush() {
        WonderPush.initialize(context)
        McLog.logDebug("McSharedPrefChangeListener - WonderPush has been initialized , deviceID = ${WonderPush.getDeviceId()}")
        WonderPush.subscribeToNotifications()
        // The returned Job is not awaited, so Braze reconfiguration keeps running in the manager's
        // scope after this method returns.
        brazeConfigurationManager.resetAndInitialize(true)
    }

    private fun syncUserProperties() {
        // Empty when there is no profile or no guid, which sends the flow to the else branch.
        val guid = userPreferences.userProfile?.guid.orEmpty()

        when {
            // A logged-in user with guid abc gets string_idm_guid set to abc in WonderPush and
            // becomes the Braze user. Any other case only removes the WonderPush property and
            // leaves the Braze user as it was.
            userPreferences.userLoggedIn && guid.isNotEmpty() -> {
                val properties = JSONObject().apply {
                    put("string_idm_guid", guid)
                }
                WonderPush.putProperties(properties)
                brazeHelper.changeBrazeUser(context, guid)
            }
            else -> {
                WonderPush.unsetProperty("string_idm_guid")
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null preferences object ends the call, and any key other than the three constants
        // below is ignored.
        sharedPreferences ?: return

        when (key) {
            NOTIFICATION_ENABLE_STATUS_KEY -> {
                if (preferences.notificationEnableStatus) {
                    initWonderPush()
                    syncUserProperties()
                } else {
                    WonderPush.unsubscribeFromNotifications()
                    brazeConfigurationManager.resetAndInitialize(false)
                }
                McLog.logDebug("McSharedPrefChangeListener - notifications are set to: ${preferences.notificationEnableStatus}")
            }
            USER_PROFILE_PREFS_KEY -> {
                // Profile changes are forwarded only while notifications are enabled. Enabling
                // them later syncs the profile at that point.
                if (preferences.notificationEnableStatus) {
                    syncUserProperties()
                }
            }

            USER_LOCATION_PERMISSION_GRANTED -> {
                if (locationPermissionPreferences.userLocationPermissionsGranted) brazeHelper.requestLocation(context)
                else Unit
            }
        }
    }

    private companion object {
        const val NOTIFICATION_ENABLE_STATUS_KEY = "notification_enable_status_prefs_key"
        const val USER_PROFILE_PREFS_KEY = "user_profile_prefs_key"
        const val USER_LOCATION_PERMISSION_GRANTED = "user_location_permissions_granted"
    }
}
