/*
 * Holds app-wide flags and strings in the inherited `preferences` store: install state,
 * what's-new, in-app purchase screen, onboarding, update requirement, notifications, Clarity
 * settings and the app version. Each property maps to one constant key. String getters turn a
 * missing or null value into "", so callers never see null. Only freshInstall,
 * lastShownWhatsNewVersion and notificationEnableStatus pass an extra `true` argument to putValue.
 */
package com.valberex.mancityapp.android.preference

class McPreferences : McBasePreferences() {

    companion object {
        private const val IS_FRESH_INSTALL_KEY = "is_fresh_install_key"
        private const val LAST_SHOWN_WHATS_NEW_VERSION = "last_shown_whats_new_version_key"
        private const val ENABLE_IAP_SCREEN_KEY = "enable_iap_screen_key"
        private const val IAP_DIALOG_MESSAGE_KEY = "iap_dialog_message_key"
        private const val UPDATE_REQUIRE_PREFS_KEY = "update_require_prefs_key"
        private const val ONBOARDING_COMPLETED_PREFS_KEY = "onboarding_completed_prefs_key"
        private const val WHATS_NEW_ENABLED_KEY = "whats_new_enabled_key"
        private const val NOTIFICATION_ENABLE_STATUS_PREFS_KEY = "notification_enable_status_prefs_key"
        private const val ENABLE_BUY_SCREEN_WEB_VIEW_KEY = "enable_buy_screen_web_view_key"
        private const val CLARITY_ENABLED_KEY = "clarity_enabled_key"
        private const val CLARITY_PROJECT_ID_KEY = "clarity_project_id_key"
        private const val CURRENT_APP_VERSION_PREFS_KEY = "current_app_version_prefs_key"
    }

    /**
     * Defaults to true, so a first launch reads true until something writes false.
     */
    var freshInstall
        get() = preferences.getBoolean(IS_FRESH_INSTALL_KEY, true)
        set(value) = preferences.putValue(IS_FRESH_INSTALL_KEY, value, true)

    /**
     * Reads "" before any version has been saved, so comparing against a real version string does
     * not match on the first check.
     */
    var lastShownWhatsNewVersion
        get() = preferences.getString(LAST_SHOWN_WHATS_NEW_VERSION, null) ?: ""
        set(value) = preferences.putValue(LAST_SHOWN_WHATS_NEW_VERSION, value, true)

    var enableIapScreen
        get() = preferences.getBoolean(ENABLE_IAP_SCREEN_KEY, false)
        set(value) = preferences.putValue(ENABLE_IAP_SCREEN_KEY, value)

    /**
     * The `?: ""` covers a stored null that getString may still return despite the "" default.
     */
    var iapDialogMessage
        get() = preferences.getString(IAP_DIALOG_MESSAGE_KEY, "") ?: ""
        set(value) = preferences.putValue(IAP_DIALOG_MESSAGE_KEY, value)

    /**
     * Nullable, with three states; null removes the key, so a removed key can be told apart from
     * an explicit false.
     */
    var onboardingCompleted
        get() = preferences.getBooleanOrNull(ONBOARDING_COMPLETED_PREFS_KEY)
        set(value) {
            value?.let {
                preferences.putValue(ONBOARDING_COMPLETED_PREFS_KEY, it)
            }?: preferences.remove(ONBOARDING_COMPLETED_PREFS_KEY)
        }

    /**
     * Write-only from this class. Non-null stores the flag and null deletes the key.
     */
    fun setUpdateRequire(value: Boolean?) {
        value?.let {
            preferences.putValue(UPDATE_REQUIRE_PREFS_KEY, it)
        } ?: preferences.remove(UPDATE_REQUIRE_PREFS_KEY)
    }

    var whatsNewEnabled
        get() = preferences.getBoolean(WHATS_NEW_ENABLED_KEY, false)
        set(value) = preferences.putValue(WHATS_NEW_ENABLED_KEY, value)

    var notificationEnableStatus
        get() = preferences.getBoolean(NOTIFICATION_ENABLE_STATUS_PREFS_KEY, false)
        set(value) = preferences.putValue(NOTIFICATION_ENABLE_STATUS_PREFS_KEY, value, true)

    var clarityEnabled
        get() = preferences.getBoolean(CLARITY_ENABLED_KEY, false)
        set(value) = preferences.putValue(CLARITY_ENABLED_KEY, value)

    /**
     * Returns "" when no project id has been stored.
     */
    var clarityProjectId
        get() = preferences.getString(CLARITY_PROJECT_ID_KEY, "") ?: ""
        set(value) = preferences.putValue(CLARITY_PROJECT_ID_KEY, value)

    var currentAppVersion
        get() = preferences.getString(CURRENT_APP_VERSION_PREFS_KEY, null) ?: ""
        set(value) = preferences.putValue(CURRENT_APP_VERSION_PREFS_KEY, value)

    var enableBuyScreenWebView
        get() = preferences.getBoolean(ENABLE_BUY_SCREEN_WEB_VIEW_KEY, false)
        set(value) = preferences.putValue(ENABLE_BUY_SCREEN_WEB_VIEW_KEY, value)
}
