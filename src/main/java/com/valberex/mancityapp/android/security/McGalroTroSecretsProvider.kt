/*
 * Provides GalroTro client credentials, a tenant value, an API endpoint and two links. Each getter
 * maps the stored environment id to an EnvironmentType name, passes that name to a native lookup
 * and Base64-decodes the result to UTF-8 text. Every call repeats the preference read, so a
 * switched environment shows on the next call. A caller fetching key and secret separately reads
 * the setting twice, and can get values from two environments if it changes in between.
 */
package com.valberex.mancityapp.android.security

import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import org.koin.core.component.inject

/**
 * Every value follows the GalroTro environment setting. Unlike the other providers, an unknown id
 * falls back to "release", not "production".
 */
class McGalroTroSecretsProvider : McBaseProvider() {

    /**
     * Resolved lazily by Koin the first time a getter runs.
     */
    private val devToolsPrefs: McDevToolsPreferences by inject()

    fun getGalroTroKeyValue(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getGalrotroEnvironment())
        val envName = envNameRaw ?: "release"
        return decodeBase64(getGalroTroClientKey(envName))
    }

    fun getGalroTroSecretValue(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getGalrotroEnvironment())
        val envName = envNameRaw ?: "release"
        return decodeBase64(getGalroTroClientSecret(envName))
    }

    fun getGalroTroApiEndpoint(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getGalrotroEnvironment())
        val envName = envNameRaw ?: "release"
        return decodeBase64(getGalroTroApiUrl(envName))
    }

    fun getGalroTroTenantValue(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getGalrotroEnvironment())
        val envName = envNameRaw ?: "release"
        return decodeBase64(getGalroTroTenantId(envName))
    }

    fun getGalroTroSroLink(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getGalrotroEnvironment())
        val envName = envNameRaw ?: "release"
        return decodeBase64(getGalroTroSROUrl(envName))
    }

    fun getGalroTroWebAppLink(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getGalrotroEnvironment())
        val envName = envNameRaw ?: "release"
        return decodeBase64(getGalroTroWebApp(envName))
    }

    /**
     * Native lookups bound to the library McBaseProvider loads on construction; each receives the
     * name chosen by the getters above.
     */
    private external fun getGalroTroApiUrl(buildVersion: String): String
    private external fun getGalroTroClientKey(buildVersion: String): String
    private external fun getGalroTroClientSecret(buildVersion: String): String
    private external fun getGalroTroSROUrl(buildVersion: String): String
    private external fun getGalroTroTenantId(buildVersion: String): String
    private external fun getGalroTroWebApp(buildVersion: String): String
}
