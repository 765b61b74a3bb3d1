/*
 * Returns a site domain and site id decoded from native strings, always asking for the "release"
 * variant whatever the developer-tools environment is.
 */
package com.valberex.mancityapp.android.security

class McOneTrustSecretProvider : McBaseProvider() {

    fun getOneTrustSiteDomain(): String {
        return decodeBase64(getOneTrustDomain("release"))
    }

    fun getOneTrustSiteId(): String {
        return decodeBase64(getOneTrustId("release"))
    }

    private external fun getOneTrustDomain(buildVersion : String) : String
    private external fun getOneTrustId(buildVersion : String) : String

}
