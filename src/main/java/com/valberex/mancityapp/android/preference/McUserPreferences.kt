/*
 * Keeps the signed-in user's state: profile, subscription flags, push and messaging ids, and
 * campaign and premium-check bookkeeping. The profile is turned into JSON with Gson, written
 * through saveSecure and read back through getDecryptedString. The other ids and flags also go
 * through the secure calls, except the timestamp and campaign id. Accessors marked @Synchronized
 * lock this instance, so all of them share one monitor. isPremiumUser derives its answer from two
 * of those flags plus a debug-only override read from the injected McDevToolsPreferences.
 */
package com.valberex.mancityapp.android.preference

import com.google.gson.Gson
import com.valberex.mancityapp.android.preference.model.UserProfile
import org.koin.core.component.inject

class McUserPreferences : McBasePreferences() {

    companion object {
        private const val USER_LOGGED_IN_PREFS_KEY = "user_logged_in_prefs_key"
        private const val USER_PROFILE_PREFS_KEY = "user_profile_prefs_key"
        private const val USER_HAS_SUBSCRIPTION_PREFS_KEY = "user_has_subscription_prefs_key"
        private const val WONDERPUSH_USER_DEVICE_ID_KEY = "wonderpush_user_device_id_key"
        private const val BRAZE_USER_PROFILE_ID_KEY = "braze_user_profile_id_key"
        private const val ACTIVE_SUBSCRIPTION_ID_PREFS_KEY = "active_subscription_id_prefs_key"
        private const val LAST_TIME_PREMIUM_CHECKED_KEY = "last_time_premium_checked_key"
        private const val LAST_SHOWN_CAMPAIGN_ID_KEY = "last_shown_campaign_id_key"
    }

    /**
     * Resolved lazily through Koin on first use, so McDevToolsPreferences must be registered in
     * the Koin graph before isPremiumUser is read.
     */
    private val devToolsPreferences: McDevToolsPreferences by inject()

    /**
     * Getter and setter share one lock, so a read never overlaps a write. Gson returns null for
     * a null string, so a null decrypted value yields a null profile.
     */
    @get:Synchronized
    @set:Synchronized
    var userProfile: UserProfile?
        get() = Gson().fromJson(
            preferences.getDecryptedString(USER_PROFILE_PREFS_KEY),
            UserProfile::class.java
        )
        set(userProfile) {
            // Gson.toJson never returns null, so the `!!` cannot throw. A null profile is stored
            // as the text "null", which fromJson turns back into null when read.
            preferences.saveSecure(USER_PROFILE_PREFS_KEY, Gson().toJson(userProfile)!!, true)
        }

    var wonderpushUserDeviceId
        get() = preferences.getDecryptedString(WONDERPUSH_USER_DEVICE_ID_KEY)
        set(value) {
            // Null deletes the key instead of saving an empty value. This property, unlike its
            // neighbours, is not @Synchronized.
            value?.let {
                preferences.saveSecure(WONDERPUSH_USER_DEVICE_ID_KEY, it)
            } ?: preferences.remove(WONDERPUSH_USER_DEVICE_ID_KEY)
        }

    @get:Synchronized
    @set:Synchronized
    var activeSubscriptionId
        get() = preferences.getDecryptedString(ACTIVE_SUBSCRIPTION_ID_PREFS_KEY)
        set(value) {
            value?.let {
                preferences.saveSecure(ACTIVE_SUBSCRIPTION_ID_PREFS_KEY, it)
            } ?: preferences.remove(ACTIVE_SUBSCRIPTION_ID_PREFS_KEY)
        }

    @get:Synchronized
    @set:Synchronized
    var brazeUserProfileId
        get() = preferences.getDecryptedString(BRAZE_USER_PROFILE_ID_KEY)
        set(value) {
            value?.let {
                preferences.saveSecure(BRAZE_USER_PROFILE_ID_KEY, it)
            } ?: preferences.remove(BRAZE_USER_PROFILE_ID_KEY)
        }

    @get:Synchronized
    @set:Synchronized
    var userHasSubscription
        get() = preferences.getSecureBoolean(USER_HAS_SUBSCRIPTION_PREFS_KEY)
        set(value) = preferences.saveSecure(USER_HAS_SUBSCRIPTION_PREFS_KEY, value)

    /**
     * Example: if userLoggedIn is true and userHasSubscription is false, a release build returns
     * false. In a debug build, the dev-tools flag alone makes it true, even when logged out.
     */
    val isPremiumUser: Boolean get() {
        return (userLoggedIn && userHasSubscription) ||
                (BuildConfig.DEBUG && devToolsPreferences.getCityPlusLogsEnabled())
    }

    @get:Synchronized
    @set:Synchronized
    var userLoggedIn
        get() = preferences.getSecureBoolean(USER_LOGGED_IN_PREFS_KEY)
        set(value) = preferences.saveSecure(USER_LOGGED_IN_PREFS_KEY, value, true)

    /**
     * Stored through plain putValue, not saveSecure, and reads 0 when never set.
     */
    @get:Synchronized
    @set:Synchronized
    var lastTimePremiumChecked
        get() = preferences.getLong(LAST_TIME_PREMIUM_CHECKED_KEY, 0L)
        set(value) = preferences.putValue(LAST_TIME_PREMIUM_CHECKED_KEY, value)

    @get:Synchronized
    @set:Synchronized
    var lastShownCampaignId
        get() = preferences.getString(LAST_SHOWN_CAMPAIGN_ID_KEY, "")
        set(value) {
            value?.let {
                preferences.putValue(LAST_SHOWN_CAMPAIGN_ID_KEY, it)
            }?: preferences.remove(LAST_SHOWN_CAMPAIGN_ID_KEY)
        }
}
