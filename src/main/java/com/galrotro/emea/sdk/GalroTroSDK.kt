package com.galrotro.emea.sdk

import android.content.Context
import app.compose2.SdkInitializationException
import app.compose2.GalroTroSdk.analyticsReporterLazy as analyticsTracker
import app.compose2.GalroTroSdk.authRepositoryLazy as authRepository
import app.compose2.GalroTroSdk.baseUrl
import app.compose2.GalroTroSdk.cultureUpdaterLazy as cultureUpdate
import app.compose2.GalroTroSdk.distributionEnabled
import app.compose2.GalroTroSdk.donationEnabled
import app.compose2.GalroTroSdk.forwardingEnabled
import app.compose2.GalroTroSdk.isDebugLogging as isDebug
import app.compose2.GalroTroSdk.navigationListener
import app.compose2.GalroTroSdk.nfcEnabled
import app.compose2.GalroTroSdk.requireHttpsUrl as normalizeUrl
import app.compose2.GalroTroSdk.resaleEnabled
import app.compose2.GalroTroSdk.appContext as sdkContext
import app.compose2.GalroTroSdk.sdkVersionLazy as sdkVersion
import app.compose2.GalroTroSdk.ticketManagementOnly
import app.data.ApiConfig
import app.data.DataModule
import app.di.AppModule
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsHandler

/**
 * This is a singleton that exists for external parties to configure the SDK. Call initialize before using any other functionality.
 */

object GalroTroSDK {

    /**
     * Internal so GalroTroPage can check it. Only initialize sets it.
     */
    internal var isInitialized = false

    /**
     * Throws GalroTroInitializationException without running the action while initialize has not
     * completed.
     */
    private suspend fun <O> checkInitialization(action: suspend () -> O) = if(isInitialized) {
        action()
    } else {
        throw GalroTroInitializationException("GalroTro SDK hasn't been initialized")
    }

    /**
     * Any Exception from the action is rethrown as SdkInitializationException. It carries the
     * caught exception's message and the caught exception itself as its cause.
     */
    private suspend fun <O>safeCall(action: suspend () -> O) = try {
            action()
        } catch (e: Exception) {
            throw SdkInitializationException(message = e.message, cause = e)
        }

    fun initialize(
        context: Context,
        config: GalroTroConfig
    ) {

        // Only the first completed call applies a config. Later calls change no settings and just
        // report onConfirm.
        if (!isInitialized) {

            // store the SDK settings
            sdkContext = context.applicationContext
            isDebug = config.loggingEnabled
            baseUrl = normalizeUrl(config.galroTroWebApp)
            forwardingEnabled = config.forwardingEnabled
            resaleEnabled = config.resaleEnabled
            donationEnabled = config.donationEnabled
            distributionEnabled = config.distributionEnabled
            ticketManagementOnly = config.ticketManagementOnly
            nfcEnabled = config.nfcEnabled

            // initialize data
            DataModule.initialize(
                context.applicationContext,
                ApiConfig(
                    esroUrl = normalizeUrl(config.esroUrl),
                    apiUrl = normalizeUrl(config.apiUrl),
                    clientKey = config.clientKey,
                    clientSecret = config.clientSecret,
                    tenantId = config.tenantId,
                    cultureName = config.cultureName,
                )
            )

            // initialize the app
            AppModule.initialize(context.applicationContext)

            // Set only after both modules initialize. If either throws, the flag stays false and a
            // later initialize call reruns the whole setup.
            isInitialized = true

            navigationListener.onConfirmWith("GalroTroSdk: the SDK is initialized. SDK version: ${sdkVersion} , " +
                    "tenantId: ${config.tenantId}, apiUrl: ${config.apiUrl}, esroUrl: ${config.esroUrl}.")
            return
        }
        navigationListener.onConfirm()
    }

    fun setAnalyticsHandler(analyticsHandler: GalroTroAnalyticsHandler) {
        navigationListener.onConfirmWith("GalroTroSDK: analytics delegate is set.")
        // Does not check isInitialized, so it can be called before initialize.
        analyticsTracker.setHandler(analyticsHandler)
    }

    /**
     * Updates the culture of the SDK.
     */
    suspend fun updateCulture(cultureName: String) = checkInitialization {
        navigationListener.onConfirmWith("GalroTroSDK: update cultureName is called. New culture is $cultureName.")
        safeCall { cultureUpdate.updateCulture(cultureName) }
    }

    /** Authenticate the SDK with SSO Token */
    suspend fun authenticate(ssoToken: String): GalroTroAuthenticationResult? =
        checkInitialization {
            // The token is logged only by its length.
            navigationListener.onConfirmWith("GalroTroSDK: authentication with SSO token called. SSO token: ${ssoToken.length} symbols.")
            safeCall { authRepository.authenticateWithToken(ssoToken) }
        }

    /** Authenticate the SDK with Username and Password */
    suspend fun authenticate(username: String, password: String): GalroTroAuthenticationResult? =
        checkInitialization {
            // The password is logged only by its length.
            navigationListener.onConfirmWith("GalroTroSDK: authentication with username/password is called. username: $username, password: ${password.length} symbols.")
            safeCall { authRepository.authenticateWithUsernamePassword(username, password) }
        }

}
