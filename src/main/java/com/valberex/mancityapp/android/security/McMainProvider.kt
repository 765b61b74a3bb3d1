/*
 * Returns the main endpoint for the environment picked by the ADA gateway preference, falling back
 * to "production"; preferences arrive through the constructor, not Koin.
 */
package com.valberex.mancityapp.android.security

import com.valberex.mancityapp.android.preference.McDevToolsPreferences

class McMainProvider(private val devToolsPrefs: McDevToolsPreferences) : McBaseProvider() {

    fun getMainEndpoint(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getAdaGateway())
        val envName = envNameRaw ?: "production"
        return decodeBase64(getMainUrl(envName))
    }

    private external fun getMainUrl(version: String): String
}
