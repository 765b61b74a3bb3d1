package com.valberex.mancityapp.android.security

/**
 * Provides the Flurry key kept in native code.
 */
class McAnalyticsProvider : BaseAnalyticsProvider() {
    /**
     * Always asks native code for the non-debug key (false) and decodes it in the base class.
     */
    fun getSecureKey(): String = decodeKey(getFlurrySecureKey(false))

    private external fun getFlurrySecureKey(debug: Boolean): String
}
