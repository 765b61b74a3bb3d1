/*
 * Supplies API gateway URLs, keys and header names, each recomputed on every read by calling a
 * native function and Base64-decoding its result to UTF-8 text. Environment-dependent values read
 * an environment id from the developer-tools preferences, turn it into an EnvironmentType name and
 * pass that name to the native lookup; the others take no argument. Since the Kotlin side caches
 * nothing, a changed preference takes effect on the next read. The mocker gateways, keys and
 * header names feed the host rewrite and authorization header in buildRequest.
 */
package com.valberex.mancityapp.android.security

import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import org.koin.core.component.inject

class McApiProvider : McBaseProvider() {

    /**
     * Resolved lazily by Koin on first use, so the first environment-dependent read needs the
     * preferences binding registered.
     */
    private val devToolsPrefs: McDevToolsPreferences by inject()

    /**
     * Follows the ADA gateway preference, as do adaKey, adaSubscriptionsEndpointKey and
     * subscriptionsUrl, so that one setting moves all four together.
     */
    val adaGateway: String
        get() {
            val envNameRaw = getEnvironmentName(devToolsPrefs.getAdaGateway())
            // When EnvironmentType.valueFrom finds no entry for the stored id, the name is null
            // and "production" is used.
            val envName = envNameRaw ?: "production"
            return decodeBase64(getADASecureGateway(envName))
        }

    /**
     * The mocker header name and key pairs are read together by buildRequest: this pair for
     * HEROKU_MOCKER, the new ones for POSTMAN_MOCKER.
     */
    val mockerAuthorizeHeaderName: String
        get() = decodeBase64(getMockerAuthorizeSecureHeaderName())

    val newMockerAuthorizeHeaderName: String
        get() = decodeBase64(getNewMockerAuthorizeSecureHeaderName())

    val apiMockerGateway: String
        get() = decodeBase64(getApiMockerSecureGateway())

    val apiMockerKey: String
        get() = decodeBase64(getApiMockerSecureKey())

    val newApiMockerGateway: String
        get() = decodeBase64(getNewApiMockerSecureGateway())

    val newApiMockerKey: String
        get() = decodeBase64(getNewApiMockerSecureKey())

    val apiVersionHeaderName: String
        get() = decodeBase64(getApiVersionSecureHeaderName())

    val adaKey: String
        get() {
            val envNameRaw = getEnvironmentName(devToolsPrefs.getAdaGateway())
            val envName = envNameRaw ?: "production"
            return decodeBase64(getADASecureKey(envName))
        }

    val adaSubscriptionsEndpointKey: String
        get() {
            val envNameRaw = getEnvironmentName(devToolsPrefs.getAdaGateway())
            val envName = envNameRaw ?: "production"
            return decodeBase64(getADASecureSubscriptionsEndpointKey(envName))
        }

    /**
     * Driven by the match-day preference, the only value here that reads it.
     */
    val matchDayImageGateway: String
        get() {
            val envNameRaw = getEnvironmentName(devToolsPrefs.getMatchDayGateway())
            val envName = envNameRaw ?: "production"
            return decodeBase64(getMatchDaySecureImageGateway(envName))
        }

    /**
     * Reads the Cityzens gateway preference, shared with shopWebViewGateway and with the gateways
     * in McCityzensProvider.
     */
    val premiumBenefitsGateway: String
        get() {
            val envNameRaw = getEnvironmentName(devToolsPrefs.getCityzensGateway())
            val envName = envNameRaw ?: "production"
            return decodeBase64(getPremiumBenefitsSecureGateway(envName))
        }

    val ocpHeaderName: String
        get() = decodeBase64(getOCPSecureHeaderName())

    val shopWebViewGateway: String
        get() {
            val envNameRaw = getEnvironmentName(devToolsPrefs.getCityzensGateway())
            val envName = envNameRaw ?: "production"
            return decodeBase64(getShopWebViewSecureGateway(envName))
        }

    val subscriptionsUrl: String
        get() {
            val envNameRaw = getEnvironmentName(devToolsPrefs.getAdaGateway())
            val envName = envNameRaw ?: "production"
            return decodeBase64(getSubscriptionsGateway(envName))
        }

    /**
     * JNI functions bound from the library loaded in McBaseProvider's init; a missing native
     * symbol surfaces as UnsatisfiedLinkError on the first call.
     */
    private external fun getADASecureGateway(version: String): String
    private external fun getADASecureKey(version: String): String
    private external fun getADASecureSubscriptionsEndpointKey(version: String): String
    private external fun getMatchDaySecureImageGateway(version: String): String
    private external fun getPremiumBenefitsSecureGateway(version: String): String
    private external fun getOCPSecureHeaderName(): String
    private external fun getShopWebViewSecureGateway(version: String): String
    private external fun getNewApiMockerSecureKey(): String
    private external fun getApiMockerSecureKey(): String
    private external fun getNewApiMockerSecureGateway(): String
    private external fun getApiMockerSecureGateway(): String
    private external fun getApiVersionSecureHeaderName(): String
    private external fun getSubscriptionsGateway(version: String): String
    private external fun getMockerAuthorizeSecureHeaderName(): String
    private external fun getNewMockerAuthorizeSecureHeaderName(): String

}
