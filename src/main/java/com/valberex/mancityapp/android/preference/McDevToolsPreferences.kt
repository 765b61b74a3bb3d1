/*
 * Persists developer tool settings in shared preferences. Environment and gateway choices are
 * stored as Int ids and default to EnvironmentType.NONE.id when unset, and on/off toggles default
 * to false. The language and image width string settings remove their key when set to null, so the
 * getter falls back to its default. clearAll removes all of these keys so every getter returns its
 * default again.
 */
package com.valberex.mancityapp.android.preference

import com.valberex.mancityapp.android.modelui.security.EnvironmentType

class McDevToolsPreferences : McBasePreferences() {

    /**
     * Returns EnvironmentType.NONE.id until a value is saved.
     */
    fun getAdaGateway(): Int = preferences.getInt(ADA_GATEWAY_PREFS_KEY, EnvironmentType.NONE.id)

    /**
     * An Int value makes putValue call putInt, matching getInt in the getter.
     */
    fun setAdaGateway(value: Int) = preferences.putValue(ADA_GATEWAY_PREFS_KEY, value)

    fun getMatchDayGateway(): Int = preferences.getInt(MATCH_DAY_GATEWAY_PREFS_KEY, EnvironmentType.NONE.id)

    fun setMatchDayGateway(value: Int) = preferences.putValue(MATCH_DAY_GATEWAY_PREFS_KEY, value)

    fun getCityzensGateway(): Int = preferences.getInt(CITYZENS_GATEWAY_PREFS_KEY, EnvironmentType.NONE.id)

    fun setCityzensGateway(value: Int) = preferences.putValue(CITYZENS_GATEWAY_PREFS_KEY, value)

    /**
     * False until enabled.
     */
    fun getCityzensAblyAlwaysOn(): Boolean = preferences.getBoolean(CITYZENS_ABLY_ALWAYS_ON_PREFS_KEY, false)

    fun setCityzensAblyAlwaysOn(value: Boolean) = preferences.putValue(CITYZENS_ABLY_ALWAYS_ON_PREFS_KEY, value)

    fun getAblyChannel(): Int = preferences.getInt(ABLY_CHANNEL_PREFS_KEY, EnvironmentType.NONE.id)

    fun setAblyChannel(value: Int) = preferences.putValue(ABLY_CHANNEL_PREFS_KEY, value)

    fun getCityPlusLogsEnabled(): Boolean = preferences.getBoolean(CITY_PLUS_LOGS_ENABLED_PREFS_KEY, false)

    fun setCityPlusLogsEnabled(value: Boolean) = preferences.putValue(CITY_PLUS_LOGS_ENABLED_PREFS_KEY, value)

    fun getToastsGa360LogsEnabled(): Boolean = preferences.getBoolean(TOASTS_GA360_LOGS_ENABLED_PREFS_KEY, false)

    fun setToastsGa360LogsEnabled(value: Boolean) = preferences.putValue(TOASTS_GA360_LOGS_ENABLED_PREFS_KEY, value)

    fun getSendToFirebaseLogsEnabled(): Boolean = preferences.getBoolean(SEND_TO_FIREBASE_LOGS_ENABLED_PREFS_KEY, false)

    fun setSendToFirebaseLogsEnabled(value: Boolean) = preferences.putValue(SEND_TO_FIREBASE_LOGS_ENABLED_PREFS_KEY, value)

    /**
     * Null until a language is set.
     */
    fun getContentLanguage(): String? = preferences.getString(CONTENT_LANG_KEY, null)

    /**
     * A null value removes the key, so the getter returns null again.
     */
    fun setContentLanguage(value: String?) {
        if (value != null) {
            preferences.putValue(CONTENT_LANG_KEY, value)
        } else {
            preferences.remove(CONTENT_LANG_KEY)
        }
    }

    /**
     * These three image width flags are stored independently; nothing here keeps them mutually
     * exclusive.
     */
    fun getCustomImageWidthEnabled(): Boolean = preferences.getBoolean(CUSTOM_IMAGE_WIDTH_ENABLED_PREFS_KEY, false)

    fun setCustomImageWidthEnabled(value: Boolean) = preferences.putValue(CUSTOM_IMAGE_WIDTH_ENABLED_PREFS_KEY, value)

    fun getCustomImageWidthScreenSizePxEnabled(): Boolean = preferences.getBoolean(CUSTOM_IMAGE_WIDTH_SCREEN_SIZE_PX_ENABLED_PREFS_KEY, false)

    fun setCustomImageWidthScreenSizePxEnabled(value: Boolean) = preferences.putValue(CUSTOM_IMAGE_WIDTH_SCREEN_SIZE_PX_ENABLED_PREFS_KEY, value)

    fun getCustomImageWidthScreenSizeDpEnabled(): Boolean = preferences.getBoolean(CUSTOM_IMAGE_WIDTH_SCREEN_SIZE_DP_ENABLED_PREFS_KEY, false)

    fun setCustomImageWidthScreenSizeDpEnabled(value: Boolean) = preferences.putValue(CUSTOM_IMAGE_WIDTH_SCREEN_SIZE_DP_ENABLED_PREFS_KEY, value)

    /**
     * Returns "0" when the key is unset, including after setCustomImageWidth(null).
     */
    fun getCustomImageWidth(): String? = preferences.getString(CUSTOM_IMAGE_WIDTH_PREFS_KEY, CUSTOM_IMAGE_WIDTH_DEFAULT_VALUE)

    /**
     * The width is kept as a string; null removes it and restores the default.
     */
    fun setCustomImageWidth(value: String?) {
        if (value != null) {
            preferences.putValue(CUSTOM_IMAGE_WIDTH_PREFS_KEY, value)
        } else {
            preferences.remove(CUSTOM_IMAGE_WIDTH_PREFS_KEY)
        }
    }

    /**
     * Returns EnvironmentType.NONE.id until a value is saved.
     */
    fun getGalrotroEnvironment(): Int = preferences.getInt(GALROTRO_ENVIRONMENT_PREFS_KEY, EnvironmentType.NONE.id)

    fun setGalrotroEnvironment(value: Int) = preferences.putValue(GALROTRO_ENVIRONMENT_PREFS_KEY, value)

    /**
     * Each remove here is a separate apply edit, so the 15 keys are cleared one at a time.
     */
    fun clearAll() = with(preferences) {
        remove(ADA_GATEWAY_PREFS_KEY)
        remove(MATCH_DAY_GATEWAY_PREFS_KEY)
        remove(ABLY_CHANNEL_PREFS_KEY)
        remove(CITYZENS_GATEWAY_PREFS_KEY)
        remove(CITYZENS_ABLY_ALWAYS_ON_PREFS_KEY)
        remove(LEAKCANARY_ENABLED_PREFS_KEY)
        remove(CONTENT_LANG_KEY)
        remove(CITY_PLUS_LOGS_ENABLED_PREFS_KEY)
        remove(TOASTS_GA360_LOGS_ENABLED_PREFS_KEY)
        remove(SEND_TO_FIREBASE_LOGS_ENABLED_PREFS_KEY)
        remove(CUSTOM_IMAGE_WIDTH_ENABLED_PREFS_KEY)
        remove(CUSTOM_IMAGE_WIDTH_SCREEN_SIZE_PX_ENABLED_PREFS_KEY)
        remove(CUSTOM_IMAGE_WIDTH_SCREEN_SIZE_DP_ENABLED_PREFS_KEY)
        remove(CUSTOM_IMAGE_WIDTH_PREFS_KEY)
        remove(GALROTRO_ENVIRONMENT_PREFS_KEY)
    }

    companion object {
        private const val ADA_GATEWAY_PREFS_KEY = "ada_gateway_prefs_key"
        private const val MATCH_DAY_GATEWAY_PREFS_KEY = "match_day_gateway_prefs_key"
        private const val ABLY_CHANNEL_PREFS_KEY = "ably_channel_prefs_key"
        private const val CITYZENS_GATEWAY_PREFS_KEY = "cityzens_gateway_prefs_key"
        private const val CITYZENS_ABLY_ALWAYS_ON_PREFS_KEY = "cityzens_ably_always_on_prefs_key"
        private const val LEAKCANARY_ENABLED_PREFS_KEY = "leakcanary_enabled_prefs_key"
        private const val CITY_PLUS_LOGS_ENABLED_PREFS_KEY = "city_plus_logs_enabled_prefs_key"
        private const val CONTENT_LANG_KEY = "content_language_key"
        private const val TOASTS_GA360_LOGS_ENABLED_PREFS_KEY = "toasts_ga360_logs_enabled_prefs_key"
        private const val SEND_TO_FIREBASE_LOGS_ENABLED_PREFS_KEY = "send_to_firebase_logs_enabled_prefs_key"
        private const val CUSTOM_IMAGE_WIDTH_ENABLED_PREFS_KEY = "custom_image_width_enabled_prefs_key"
        private const val CUSTOM_IMAGE_WIDTH_SCREEN_SIZE_PX_ENABLED_PREFS_KEY = "custom_image_width_screen_size_px_enabled_prefs_key"
        private const val CUSTOM_IMAGE_WIDTH_SCREEN_SIZE_DP_ENABLED_PREFS_KEY = "custom_image_width_screen_size_dp_enabled_prefs_key"
        private const val CUSTOM_IMAGE_WIDTH_PREFS_KEY = "custom_image_width_prefs_key"
        /**
         * Fallback returned by getCustomImageWidth when no width is stored.
         */
        private const val CUSTOM_IMAGE_WIDTH_DEFAULT_VALUE = "0"
        private const val GALROTRO_ENVIRONMENT_PREFS_KEY = "galrotro_environment_prefs_key"
    }
}
