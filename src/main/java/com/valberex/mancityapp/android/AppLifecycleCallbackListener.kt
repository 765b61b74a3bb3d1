package com.valberex.mancityapp.android

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valberex.mancityapp.android.preference.GA360Preferences
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.cyralin.location.hasCoarseLocationPermission

/**
 * Observes the whole process. Each time the app comes to the foreground the GA360 session is
 * refreshed, and the stored notification and location flags are turned off when the user revoked
 * them in the system settings while the app was in the background.
 */
class AppLifecycleCallbackListener(
    private val context: Context,
    private val ga360Preferences: GA360Preferences,
    private val mcPreferences: McPreferences,
    private val locationPermissionPreferences: McLocationPermissionPreferences
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        ga360Preferences.refreshSessionId()
        if (mcPreferences.notificationEnableStatus &&
            !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            mcPreferences.notificationEnableStatus = false
        }
        if (locationPermissionPreferences.userLocationPermissionsGranted &&
            !context.hasCoarseLocationPermission()) {
            locationPermissionPreferences.userLocationPermissionsGranted = false
        }
    }
}
