/*
 * Returns three video-service values decoded from native Base64 strings; none reads an environment
 * setting, so each is identical in every environment.
 */
package com.valberex.mancityapp.android.security

class McMediaProvider : McBaseProvider() {

    fun getBrightcoveAccountId(): String = decodeBase64(getBrightcoveAccountIdSecret())

    fun getBrightcovePolicyKey(): String = decodeBase64(getBrightcovePolicyKeySecret())

    fun getBrightcoveBaseUrl(): String = decodeBase64(getBrightcoveBaseUrlSecret())

    private external fun getBrightcoveAccountIdSecret(): String
    private external fun getBrightcovePolicyKeySecret(): String
    private external fun getBrightcoveBaseUrlSecret(): String

}
