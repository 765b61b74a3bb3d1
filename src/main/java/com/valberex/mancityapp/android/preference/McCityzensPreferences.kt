/*
 * Keeps login-related state: an encrypted auth state string, login flags held in the injected
 * McUserPreferences, and a cached video placeholder JSON string with the time it was saved. logout
 * first removes the auth state, then marks the user logged out, which also clears profile and
 * subscription fields. The auth and login methods, and the placeholder write, are synchronized on
 * the instance.
 */
package com.valberex.mancityapp.android.preference

import com.cyralin.utils.DateUtil
import java.util.Date
import org.koin.core.component.inject

class McCityzensPreferences : McBasePreferences() {
    private val userPreferences: McUserPreferences by inject()

    @Synchronized
    fun getAuthState() = preferences.getDecryptedString(CITYZENS_AUTH_STATE_KEY)

    @Synchronized
    fun setAuthState(value: String?) = value?.let { preferences.saveSecure(CITYZENS_AUTH_STATE_KEY, value) } ?: preferences.remove(
        CITYZENS_AUTH_STATE_KEY
    )

    @Synchronized
    fun setLoggedIn(isLoggedIn: Boolean) {
        userPreferences.userLoggedIn = isLoggedIn
        if (!isLoggedIn) userPreferences.apply {
            userProfile = null
            userHasSubscription = false
            activeSubscriptionId = null
            lastTimePremiumChecked = TIME_NOT_UPDATED
        }
    }

    fun getVideoPlaceholderUpdatedTime(): Date {
        // When nothing was saved the time is 0, giving Date(0), the epoch.
        val lastUpdatedTime = preferences.getLong(VIDEO_PLACEHOLDER_CONTENT_UPDATED_TIME_KEY, TIME_NOT_UPDATED)
        return Date(lastUpdatedTime)
    }

    /**
     * Sets new video placeholder content and saves the current time
     */
    @Synchronized
    fun setVideoPlaceholderContent(videoPlaceholderContentJson: String) {
        // Content and timestamp are written as two separate edits, content first.
        preferences.apply {
            putValue(ACTIVE_SUBSCRIPTION_KEY, videoPlaceholderContentJson)
            putValue(VIDEO_PLACEHOLDER_CONTENT_UPDATED_TIME_KEY, DateUtil.systemTimeMillis())
        }
    }

    fun getVideoPlaceholderContent(): String? {
        return preferences.getString(ACTIVE_SUBSCRIPTION_KEY, null)
    }

    /**
     * Not synchronized itself, but each of its two calls is.
     */
    fun logout() {
        setAuthState(null)
        setLoggedIn(false)
    }

    companion object {
        private const val TIME_NOT_UPDATED = 0L
        private const val VIDEO_PLACEHOLDER_CONTENT_UPDATED_TIME_KEY = "video_placeholder_content_updated_time_key"
        private const val CITYZENS_AUTH_STATE_KEY = "cityzens_auth_state_key"
        private const val ACTIVE_SUBSCRIPTION_KEY = "active_subscription_key"
    }

}
