/*
 * Wraps GalroTroSDK so it is configured from values supplied by McGalroTroSecretsProvider and then
 * authenticated with an ID token. initialize builds a GalroTroConfig and hands it to the SDK
 * together with the stored Context. authenticate forwards the token, logs the outcome and reduces
 * the SDK result to a Boolean.
 */
package com.cyralin.ticketing.service

import android.content.Context
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.security.McGalroTroSecretsProvider
import com.galrotro.emea.sdk.GalroTroAuthenticationResult
import com.galrotro.emea.sdk.GalroTroConfig
import com.galrotro.emea.sdk.GalroTroSDK

class GalroTroSDKServiceWrapper(
    private val context: Context,
    private val mcSecretsProvider: McGalroTroSecretsProvider
) {

    suspend fun authenticate(
        idToken: String
    ): Boolean {
        McLog.instance.logDebug("GalroTroSDKServiceWrapper authenticate")
        // Only the Error result counts as failure; any other GalroTroAuthenticationResult falls to
        // the else branch and yields true, so a new non-error result type would also be reported
        // as success.
        when (val authenticationStatus = GalroTroSDK.authenticate(idToken)) {
            is GalroTroAuthenticationResult.Error -> {
                McLog.instance.logError("Error authenticating GalroTroSDK. Reason: " + authenticationStatus.cause)
                return false
            }
            else -> {
                McLog.instance.logDebug("GalroTroSDK authenticated successfully!")
                return true
            }
        }
    }

    /**
     * The first six config arguments are positional, so their order must match GalroTroConfig's
     * parameter order. Reordering them would pass values into the wrong slots.
     */
    fun initialize() {
        McLog.instance.logDebug("GalroTroSDKServiceWrapper initialize")
        // The values are read from the provider on each call, so initialize uses whatever the
        // provider returns at that moment.
        val sroLink = mcSecretsProvider.getGalroTroSroLink()
        val apiEndpoint = mcSecretsProvider.getGalroTroApiEndpoint()
        val keyValue = mcSecretsProvider.getGalroTroKeyValue()
        val secretValue = mcSecretsProvider.getGalroTroSecretValue()
        val tenantValue = mcSecretsProvider.getGalroTroTenantValue()
        val webAppLink = mcSecretsProvider.getGalroTroWebAppLink()

        // After the six positional values, the named flags may appear in any order. They turn
        // search query highlighting off and turn licence plate reporting, the barcode scanner, its
        // sound, held vibration and the native delete account URL on, while leaving the native
        // header visible.
        GalroTroSDK.initialize(
            context, GalroTroConfig(
                keyValue,
                secretValue,
                sroLink,
                apiEndpoint,
                webAppLink,
                tenantValue,
                isInputSearchQueryHighlightingEnabled = false,
                isLicensePlateCheckReportingEnabled = true,
                isBarcodeScannerEnabled = true,
                isBarcodeScannerSoundEnabled = true,
                isHeldVibrationEnabled = true,
                isNativeDeleteAccountUrlEnabled = true,
                hideNativeHeader = false
            )
        )
    }
}
