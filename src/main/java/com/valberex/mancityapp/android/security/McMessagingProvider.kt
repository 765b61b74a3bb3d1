/*
 * Returns a messaging key and channel name for the environment picked by the channel setting in
 * the developer-tools preferences, with "production" as fallback. Both read that one setting, so
 * key and channel name switch together. The preferences arrive through the constructor rather than
 * Koin injection.
 */
package com.valberex.mancityapp.android.security

import com.valberex.mancityapp.android.preference.McDevToolsPreferences

class McMessagingProvider(private val devToolsPrefs: McDevToolsPreferences) : McBaseProvider() {

    fun getAblyKey(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getAblyChannel())
        val envName = envNameRaw ?: "production"
        return decodeBase64(getAblySecretKey(envName))
    }

    fun getAblyChannelName(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getAblyChannel())
        val envName = envNameRaw ?: "production"
        return decodeBase64(getAblySecretChannelName(envName))
    }

    private external fun getAblySecretKey(version: String): String
    private external fun getAblySecretChannelName(version: String): String
}
