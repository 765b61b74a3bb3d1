/*
 * Gives the push-service API key two ways: decoded from the native "release" string, or read from
 * a string resource chosen by BuildConfig.isDebug, using McBaseProvider's injected Context.
 */
package com.valberex.mancityapp.android.security

import com.valberex.mancityapp.android.security.R as AppResources

class McPushServiceProvider : McBaseProvider() {

    fun getBrazeApiKey(): String {
        return decodeBase64(getBrazeSecureApiKey("release"))
    }

    fun getBrazeResourceApiKey(): String =
        context.resources.getString(
            if (BuildConfig.isDebug) AppResources.string.braze_resource_api_key_debug
            else AppResources.string.braze_resource_api_key_release
        )

    private external fun getBrazeSecureApiKey(buildVersion: String): String
}
