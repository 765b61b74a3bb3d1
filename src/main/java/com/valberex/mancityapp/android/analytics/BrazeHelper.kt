/*
 * Keeps the Braze user id in step with the app's profile and exposes lifecycle callbacks, log
 * level and location setup. syncBrazeUser takes the id from the stored profile, and
 * changeBrazeUser takes a supplied one. Both call changeUser only for a non-empty id that differs
 * from brazeUserProfileId. Both store the id only after the call returns, so a failed change is
 * tried again next time. Errors are logged, not rethrown.
 */
package com.valberex.mancityapp.android.analytics

import android.app.Application
import android.content.Context
import android.util.Log
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.McUserPreferences

class BrazeHelper(
    private val userPreferences: McUserPreferences
) {
    /**
     * Created once per helper; getLifecycleCallbacks hands out this same instance.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        BrazeActivityLifecycleCallbackListener(true, false)

    fun getLifecycleCallbacks(): Application.ActivityLifecycleCallbacks = lifecycleCallbacks

    fun syncBrazeUser(context: Context) {
        val profileId = userPreferences.userProfile?.id
        McLog.logDebug("Braze userID: ${userPreferences.brazeUserProfileId}")

        // With stored "a1" and profile "a1" nothing happens; with profile "b2" changeUser("b2")
        // runs and the preference becomes "b2"; a null or empty id is ignored.
        if (!profileId.isNullOrEmpty() && userPreferences.brazeUserProfileId != profileId) {
            try {
                Braze.getInstance(context).changeUser(profileId)
                McLog.logDebug("Braze userID has changed from: ${userPreferences.brazeUserProfileId} to: $profileId")
                userPreferences.brazeUserProfileId = profileId
            } catch (e: Throwable) {
                McLog.logError("Error trying to call Braze.changeUser: ${e.message}")
            }
        }
    }

    fun changeBrazeUser(context: Context, userId: String?) {
        McLog.logDebug("Changing Braze userID from: ${userPreferences.brazeUserProfileId} to: $userId")

        if (!userId.isNullOrEmpty() && userPreferences.brazeUserProfileId != userId) {
            try {
                Braze.getInstance(context).changeUser(userId)
                McLog.logDebug("Braze userID has changed from: ${userPreferences.brazeUserProfileId} to: $userId")
                userPreferences.brazeUserProfileId = userId
            } catch (e: Throwable) {
                McLog.logError("Error trying to call Braze.changeUser: ${e.message}")
            }
        }
    }

    fun setLogEnabled(enable: Boolean) {
        if (enable) {
            BrazeLogger.logLevel = Log.VERBOSE
        } else {
            // Int.MAX_VALUE is above every android.util.Log priority, so no Braze message reaches
            // the threshold.
            BrazeLogger.logLevel = Int.MAX_VALUE
        }
    }

    fun requestLocation(context: Context) {
        Braze.getInstance(context).requestLocationInitialization()
    }

}
