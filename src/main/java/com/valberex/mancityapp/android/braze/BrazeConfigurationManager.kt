/*
 * Builds the Braze SDK configuration, optionally with push, deep-link, notification styling and
 * geofence settings, and applies it. configure applies it directly. resetAndInitialize first
 * disables the running SDK on the IO dispatcher and, only if that succeeds, replaces the
 * configuration and re-enables the SDK. Each build reads the API keys from McPushServiceProvider
 * again.
 */
package com.valberex.mancityapp.android.braze

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.security.McPushServiceProvider
import com.cyralin.ui.extensions.getColorCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

//In seconds
private const val SESSION_TIMEOUT_SECONDS = 60
private const val DATA_FLUSH_INTERVAL_SECONDS = 10

class BrazeConfigurationManager(
    private val context: Context,
    private val scope: CoroutineScope,
    private val mcPushServiceProvider: McPushServiceProvider
) {
    fun configure(withNotifications: Boolean) {
        // The branches differ only in the log line and the flag handed to buildConfig.
        when {
            withNotifications -> {
                McLog.logDebug("Initializing Braze with notifications")
                Braze.configure(context, buildConfig(true))
            }
            else -> {
                McLog.logDebug("Initializing Braze without notifications")
                Braze.configure(context, buildConfig(false))
            }
        }
    }

    fun resetAndInitialize(withNotifications: Boolean): Job {
        return scope.launch {
            // Suspends until the IO-side disable finishes. A false result leaves the current Braze
            // setup untouched, and nothing is reconfigured or re-enabled.
            disableBrazeAsync().await().also { result ->
                when (result) {
                    true -> {
                        // A null config is passed first and then the fresh one from configure, and
                        // enableSdk turns the SDK back on after the disable above.
                        Braze.configure(context, null)
                        configure(withNotifications)
                        Braze.enableSdk(context)
                        McLog.logDebug("Braze instance has been reconfigured")
                    }
                    else -> {
                        McLog.logError("Could not disable existing Braze instance. " +
                                "Braze will be reconfigured during next app restart")
                    }
                }
            }
        }
    }

    private fun buildConfig(notifications: Boolean) = BrazeConfig.Builder().apply {
        setApiKey(mcPushServiceProvider.getBrazeApiKey())
        setCustomEndpoint(context.getString(R.string.braze_custom_endpoint))
        setSessionTimeout(SESSION_TIMEOUT_SECONDS)
        setGreatNetworkDataFlushInterval(DATA_FLUSH_INTERVAL_SECONDS)

        // Push-only settings. Without notifications the config carries just the key, endpoint,
        // session timeout and flush interval.
        if (notifications) {
            setHandlePushDeepLinksAutomatically(true)
            setIsFirebaseCloudMessagingRegistrationEnabled(true)
            setFirebaseCloudMessagingSenderIdKey(mcPushServiceProvider.getBrazeResourceApiKey())

            // The icon is passed as its full resource name string rather than the numeric id.
            val smallIconId = context.resources.getResourceName(R.drawable.ic_cyralin_triangle_logo)
            setSmallNotificationIcon(smallIconId)

            setDefaultNotificationAccentColor(context.getColorCompat(R.color.mc_red))

            //Geofences
            setIsLocationCollectionEnabled(true)
            setAutomaticGeofenceRequestsEnabled(true)
            setGeofencesEnabled(true)
        }
    }.build()

    private fun disableBrazeAsync(): Deferred<Boolean> = scope.async(Dispatchers.IO) {
        return@async try {
            Braze.disableSdk(context)
            true
        } catch (ex: Exception) {
            McLog.logDebug("Can't disable Braze instance. Cause: $ex")
            false
        }
    }
}
