/*
 * Returns Cityzens and IDM connection values decoded from native Base64 strings. The two gateways
 * follow the Cityzens gateway setting in the developer-tools preferences, with "production" as
 * fallback. The secret code and client id take no environment, so they stay the same in every one.
 */
package com.valberex.mancityapp.android.security

import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import org.koin.core.component.inject

class McCityzensProvider : McBaseProvider() {

    /**
     * Injected lazily, so it is resolved by Koin on the first gateway call.
     */
    private val devToolsPrefs: McDevToolsPreferences by inject()

    /**
     * Reads the same preference as McApiProvider's premiumBenefitsGateway and shopWebViewGateway,
     * so all switch together.
     */
    fun getCityzensGateway(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getCityzensGateway())
        val envName = envNameRaw ?: "production"
        return decodeBase64(getCityzensSecureGateway(envName))
    }

    fun getCityzensSecretCode(): String = decodeBase64(getCityzensSecureSecretCode())

    fun getIdmClientId(): String = decodeBase64(getIDMSecureClientId())

    fun getIdmLoginGateway(): String {
        val envNameRaw = getEnvironmentName(devToolsPrefs.getCityzensGateway())
        val envName = envNameRaw ?: "production"
        return decodeBase64(getIDMLoginSecureGateway(envName))
    }

    private external fun getCityzensSecureSecretCode(): String
    private external fun getCityzensSecureGateway(version: String): String
    private external fun getIDMSecureClientId(): String
    private external fun getIDMLoginSecureGateway(version: String): String
}
