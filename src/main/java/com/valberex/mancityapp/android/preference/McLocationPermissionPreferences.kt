/*
 * Stores location-permission and location state in the shared `preferences` store inherited from
 * McBasePreferences, with one key per property. Plain Boolean properties read false until they are
 * first written. The nullable properties and the country code treat a null write as removing the
 * key, so "unset" is kept apart from a stored false. clearLocationPreferences resets only part of
 * this state and leaves the other keys in place.
 */
package com.valberex.mancityapp.android.preference

class McLocationPermissionPreferences : McBasePreferences() {

    companion object {
        private const val USER_LOCATION_PERMISSIONS_GRANTED_PREFS_KEY =
            "user_location_permissions_granted"
        private const val LAST_KNOWN_COUNTRY_CODE_PREFS_KEY = "last_known_country_code_prefs_key"
        private const val LOCATION_WAS_DENIED_PREFS_KEY = "location_was_denied_prefs_key"
        private const val LOCATION_ENABLE_STATUS_PREFS_KEY = "location_enable_status_prefs_key"
        private const val LOCATION_PERMISSION_WAS_REQUESTED_PREFS_KEY = "location_permission_was_requested_prefs_key"
        private const val LOCATION_PERMISSION_WAS_REQUESTED_AT_ALL_PREFS_KEY = "location_permission_was_requested_at_all_prefs_key"
    }

    /**
     * Reads false until first written, because false is the default passed to getBoolean.
     */
    var userLocationPermissionsGranted
        get() = preferences.getBoolean(USER_LOCATION_PERMISSIONS_GRANTED_PREFS_KEY, false)
        set(value) = preferences.putValue(USER_LOCATION_PERMISSIONS_GRANTED_PREFS_KEY, value)

    var lastKnownCountryCode
        get() = preferences.getString(LAST_KNOWN_COUNTRY_CODE_PREFS_KEY, null)
        set(value) {
            // A null value deletes the key instead of storing anything, so the getter then falls
            // back to its null default.
            value?.let {
                preferences.putValue(LAST_KNOWN_COUNTRY_CODE_PREFS_KEY, it)
            } ?: preferences.remove(LAST_KNOWN_COUNTRY_CODE_PREFS_KEY)
        }

    /**
     * Has three states: true, false, or unset. Writing null removes the key rather than storing
     * false.
     */
    var locationWasDenied: Boolean?
        get() = preferences.getBooleanOrNull(LOCATION_WAS_DENIED_PREFS_KEY)
        set(value) {
            value?.let {
                preferences.putValue(LOCATION_WAS_DENIED_PREFS_KEY, it)
            } ?: preferences.remove(LOCATION_WAS_DENIED_PREFS_KEY)
        }

    var locationEnableStatus: Boolean?
        get() = preferences.getBooleanOrNull(LOCATION_ENABLE_STATUS_PREFS_KEY)
        set(value) {
            value?.let {
                preferences.putValue(LOCATION_ENABLE_STATUS_PREFS_KEY, it)
            } ?: preferences.remove(LOCATION_ENABLE_STATUS_PREFS_KEY)
        }

    /**
     * This flag is cleared by clearLocationPreferences, unlike locationPermissionWasRequestedAtAll
     * below, which keeps its value across a clear.
     */
    var locationPermissionWasRequested
        get() = preferences.getBoolean(LOCATION_PERMISSION_WAS_REQUESTED_PREFS_KEY, false)
        set(value) {
            preferences.putValue(LOCATION_PERMISSION_WAS_REQUESTED_PREFS_KEY, value)
        }

    var locationPermissionWasRequestedAtAll: Boolean
            get() = preferences.getBoolean(LOCATION_PERMISSION_WAS_REQUESTED_AT_ALL_PREFS_KEY, false)
            set(value) {
                preferences.putValue(LOCATION_PERMISSION_WAS_REQUESTED_AT_ALL_PREFS_KEY, value)
            }

    /**
     * Removes only the enable status, the country code and the per-request flag. The granted,
     * denied and requested-at-all keys survive, so after a clear userLocationPermissionsGranted
     * still returns its stored value.
     */
    fun clearLocationPreferences() {
        preferences.remove(LOCATION_ENABLE_STATUS_PREFS_KEY)
        preferences.remove(LAST_KNOWN_COUNTRY_CODE_PREFS_KEY)
        preferences.remove(LOCATION_PERMISSION_WAS_REQUESTED_PREFS_KEY)
    }
}
