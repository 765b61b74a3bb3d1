/*
 * Runs an OpenID Connect login through the AppAuth library: it builds the browser authorization
 * intent, turns the redirect result into a code-for-token exchange, refreshes tokens and clears
 * the session. Every flow shares one AuthState field. After each response that is not a network
 * error, that state is written to preferences as JSON together with a logged-in flag, and it is
 * reloaded from preferences before refresh, logout-URL and scope checks. All token calls go
 * through one lazily created AuthorizationService. Results and errors reach the caller through
 * ICityzensAuthorizationManagerCallback, with network and clock-related failures turned into
 * dedicated throwable types.
 */
package com.cyralin.cityzens.common.authorization

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.log.runSafely
import com.valberex.mancityapp.android.preference.McCityzensPreferences
import com.valberex.mancityapp.android.security.McCityzensProvider
import com.cyralin.cityzens.common.R as AppResources
import com.cyralin.cityzens.common.ICityzensAuthorizationManagerCallback
import com.cyralin.cityzens.common.util.CityzensUtil
import com.cyralin.cityzens.common.util.toTokenInfo
import com.cyralin.system.cookie.SafeCookieManagerProvider
import com.cyralin.system.throwable.ConnectionErrorThrowable
import com.cyralin.system.throwable.TimeSetManuallyErrorThrowable
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserDenyList
import net.openid.appauth.browser.BrowserMatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CityzensAuthorizationManager(
    private val context: Context,
) : KoinComponent {
    private val cookieManagerProvider: SafeCookieManagerProvider by inject()
    private val preferences: McCityzensPreferences by inject()
    /**
     * Must be declared before authState, because Kotlin initializes properties in order and
     * loadAuthState uses this configuration for its fallback state.
     */
    private val serviceConfiguration = createServiceConfiguration()

    /**
     * Null until the first token request or intent creation; disposeService sets it back to null
     * so the next use builds a fresh service.
     */
    private var authorizationService: AuthorizationService? = null
    /**
     * If nothing is stored yet, loadAuthState persists an empty state right away, so constructing
     * this class writes to preferences.
     */
    private var authState: AuthState = loadAuthState()

    fun handleAuthorizationResponse(
        intent: Intent,
        authorizationManagerCallback: ICityzensAuthorizationManagerCallback,
    ) {
        val authResponse = AuthorizationResponse.fromIntent(intent)

        val authException = AuthorizationException.fromIntent(intent)
        // Network errors leave the stored state untouched
        if (authException != AuthorizationException.GeneralErrors.NETWORK_ERROR) {
            // Merges either the response or the exception into the shared state, and the persist
            // call right after keeps preferences in step with the field.
            authState.update(authResponse, authException)
            persistAuthState(authState)
        }

        // A response leads to the code exchange; without one, the exception (which may be null)
        // decides which throwable reportAuthorizationError hands to onLoginError.
        if (authResponse != null) {
            exchangeCode(authResponse, authorizationManagerCallback)
        } else {
            context
                .getString(AppResources.string.authorization_failed)
                .let { reportAuthorizationError(authorizationManagerCallback, it, authException) }
        }
    }

    /**
     * This function is responsible for clearing the user profile data if the User Profile is not
     * shown in the scopes.
     */
    fun refreshProfileIfNeeded() {
        // Reloads from preferences so the check sees the last persisted scopes rather than a
        // possibly stale field.
        val loadedState = reloadAuthState()
        val granted = loadedState.scope?.split(" ").orEmpty()
        // Example: scope "openid email" splits into ["openid", "email"], so profile is missing and
        // the profile is cleared; a null scope also clears it.
        val profileNotInScope =
            granted.contains("profile").not() ||
                loadedState.scope == null

        // Clearing profile only if it is not in the scopes
        if (profileNotInScope) clearUserProfile()
    }

    fun clearUserProfile() {
        // Replaces the in-memory state with an empty one on the same endpoints; this method does
        // not call persistAuthState.
        authState = AuthState(serviceConfiguration)
        preferences.logout()
        McLog.instance.logDebug("Cleared User profile data")
        val cookieManager = cookieManagerProvider.getCookieManager()
        // Without a cookie manager the method returns after logging, so preferences are cleared
        // but cookies remain.
        if (cookieManager == null) {
            McLog.instance.logWarning("Could not clear User Profile cookies")
            return
        }
        // Removal is asynchronous; the result is only logged, and only when it is true.
        cookieManager.removeAllCookies { cookiesCleared ->
            logCookieClearResult(cookiesCleared)
        }
    }

    /**
     * Reads the ID token, not the access token, from freshly loaded state and passes it into the
     * logout URL builder; when no ID token is stored, completion is never called.
     */
    fun withAccessToken(completion: (String) -> Unit) {
        authState = loadAuthState()
        authState
            .idToken
            ?.let { token ->
                completion(CityzensUtil.instance.buildLogoutUrl(token))
            }
    }

    fun disposeService() {
        authorizationService?.dispose()
        authorizationService = null
    }

    fun refreshSession(authorizationManagerCallback: ICityzensAuthorizationManagerCallback) {
        val loadedState = reloadAuthState()
        refreshTokens(loadedState, authorizationManagerCallback)
    }

    /**
     * Returns null when no browser activity can handle the request, so callers must handle a
     * missing intent.
     */
    fun createAuthorizationIntent(openRegisterTab: Boolean): Intent? {
        val request = buildAuthorizationRequest(serviceConfiguration, openRegisterTab)
        val authService = getAuthorizationService()
        return try {
            authService.getAuthorizationRequestIntent(request)
        } catch (e: ActivityNotFoundException) {
            McLog.instance.logError(
                "AuthorizationManager: error creating authorization intent - no default browser found (or Opera set as a default browser).",
            )
            null
        }
    }

    private fun refreshTokens(
        loadedState: AuthState,
        authorizationManagerCallback: ICityzensAuthorizationManagerCallback,
    ) {
        // An unauthorized state reports through onTokenRefreshError with a plain Throwable whose
        // cause is null, because notifyError defaults the exception to null.
        if (!loadedState.isAuthorized) {
            context
                .getString(AppResources.string.refresh_not_authorized)
                .let { notifyError(authorizationManagerCallback, it) }
            return
        }

        // Despite the name, this holds the whole last TokenResponse, not just an ID token.
        val idToken = loadedState.lastTokenResponse

        // The network is only used when AppAuth marks the tokens as needing refresh or no response
        // is stored; otherwise the cached response is returned synchronously.
        if (loadedState.needsTokenRefresh || idToken == null) {
            val request = loadedState.createTokenRefreshRequest()
            val authService = getAuthorizationService()

            // After reloadAuthState, loadedState is the same object as the authState field, so the
            // update in onRefreshResponse applies to it.
            authService.performTokenRequest(request) { response, exception ->
                onRefreshResponse(authorizationManagerCallback, response, exception)
            }
        } else {
            authorizationManagerCallback.onTokenReceived(idToken.toTokenInfo())
        }
    }

    private fun onRefreshResponse(
        authorizationManagerCallback: ICityzensAuthorizationManagerCallback,
        response: TokenResponse?,
        exception: AuthorizationException?,
    ) {
        // Follows the same rule as the authorization redirect: network failures leave the stored
        // state as it was, so a later retry still has the refresh token.
        if (exception != AuthorizationException.GeneralErrors.NETWORK_ERROR) {
            authState.update(response, exception)
            persistAuthState(authState)
        }

        if (response != null) {
            authorizationManagerCallback.onTokenReceived(response.toTokenInfo())
        } else {
            context
                .getString(AppResources.string.token_refresh_failed)
                .let { notifyError(authorizationManagerCallback, it, exception) }
        }
    }

    private fun exchangeCode(
        authResponse: AuthorizationResponse,
        authorizationManagerCallback: ICityzensAuthorizationManagerCallback,
    ) {
        // Builds the token request from the authorization code and request data held in the
        // response.
        val request: TokenRequest = authResponse.createTokenExchangeRequest()
        getAuthorizationService().performTokenRequest(request) { tokenResponse, exception ->
            onTokenExchangeResponse(
                authorizationManagerCallback,
                tokenResponse,
                exception,
            )
        }
    }

    private fun onTokenExchangeResponse(
        authorizationManagerCallback: ICityzensAuthorizationManagerCallback,
        tokenResponse: TokenResponse?,
        exception: AuthorizationException?,
    ) {
        // Persists the exchange outcome, including errors other than network errors, before the
        // callback is told.
        if (exception != AuthorizationException.GeneralErrors.NETWORK_ERROR) {
            authState.update(tokenResponse, exception)
            persistAuthState(authState)
        }

        if (tokenResponse != null) {
            McLog.instance.logDebug(context.getString(AppResources.string.token_exchange_succeeded))
            authorizationManagerCallback.onTokenReceived(tokenResponse.toTokenInfo())
        } else {
            context
                .getString(AppResources.string.token_exchange_failed)
                .let { reportAuthorizationError(authorizationManagerCallback, it, exception) }
        }
    }

    /**
     * Login errors map as follows: network failure becomes ConnectionErrorThrowable, ID token
     * validation failure becomes either a plain Throwable or TimeSetManuallyErrorThrowable, and
     * anything else becomes a Throwable carrying the message and the original exception.
     */
    private fun reportAuthorizationError(
        authorizationManagerCallback: ICityzensAuthorizationManagerCallback,
        errorMessage: String,
        authorizationException: AuthorizationException?,
    ) {
        when (authorizationException) {
            AuthorizationException.GeneralErrors.NETWORK_ERROR -> {
                authorizationManagerCallback.onLoginError(
                    ConnectionErrorThrowable(AuthorizationException.GeneralErrors.NETWORK_ERROR.localizedMessage),
                )
            }
            AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR -> {
                // Without automatic time the failure is reported as a manually set clock
                if (runSafely { this.isAutoTimeEnabled() } == true) {
                    authorizationManagerCallback.onLoginError(
                        Throwable(
                            errorMessage,
                            authorizationException,
                        ),
                    )
                } else {
                    authorizationManagerCallback.onLoginError(
                        TimeSetManuallyErrorThrowable(
                            AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR.localizedMessage,
                        ),
                    )
                }
            }
            else -> {
                authorizationManagerCallback.onLoginError(
                    Throwable(
                        errorMessage,
                        authorizationException,
                    ),
                )
            }
        }
    }

    /**
     * Refresh-side counterpart of reportAuthorizationError; it has only the network case and the
     * general case, and every error goes to onTokenRefreshError.
     */
    private fun notifyError(
        authorizationManagerCallback: ICityzensAuthorizationManagerCallback,
        errorMessage: String,
        authorizationException: AuthorizationException? = null,
    ) = when (authorizationException) {
        AuthorizationException.GeneralErrors.NETWORK_ERROR -> {
            authorizationManagerCallback.onTokenRefreshError(
                ConnectionErrorThrowable(AuthorizationException.GeneralErrors.NETWORK_ERROR.localizedMessage),
            )
        }

        else -> {
            authorizationManagerCallback.onTokenRefreshError(
                Throwable(
                    errorMessage,
                    authorizationException,
                ),
            )
        }
    }

    private fun buildAuthorizationRequest(
        authorizationServiceConfiguration: AuthorizationServiceConfiguration,
        openRegisterTab: Boolean,
    ): AuthorizationRequest {
        val authorizationRequestBuilder =
            AuthorizationRequest
                .Builder(
                    authorizationServiceConfiguration,
                    McCityzensProvider().getIdmClientId(),
                    "code",
                    Uri.parse("cyralin://callback"),
                ).setScopes(scopes)
                .setPrompt("login")

        // Extra parameters are only added when the register tab is requested; otherwise the
        // request carries none.
        if (openRegisterTab) authorizationRequestBuilder.setAdditionalParameters(CityzensUtil.instance.getAuthExtraParams())

        return authorizationRequestBuilder.build()
    }

    private fun createServiceConfiguration(): AuthorizationServiceConfiguration {
        val authorizationServiceConfiguration =
            AuthorizationServiceConfiguration(
                Uri.parse(CityzensUtil.instance.getAuthorizeUrl()),
                Uri.parse(CityzensUtil.instance.getTokenUrl()),
            )
        return authorizationServiceConfiguration
    }

    private fun persistAuthState(authState: AuthState) {
        // Stores the JSON form first, then the logged-in flag derived from the same state, so the
        // two stay consistent.
        preferences.setAuthState(authState.jsonSerializeString())
        preferences.setLoggedIn(isAuthorized(authState))
    }

    private fun loadAuthState(): AuthState =
        AuthStateUtil.fromJson(preferences.getAuthState()) ?: AuthState(serviceConfiguration).also {
            persistAuthState(it)
        }

    /**
     * Reads the global AUTO_TIME setting, defaulting to 0 when it is absent, so only a stored
     * value of 1 counts as enabled.
     */
    private fun isAutoTimeEnabled() = Settings.System.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1

    /**
     * Creates the service once and caches it in the field; later calls reuse it until
     * disposeService clears it.
     */
    private fun getAuthorizationService(): AuthorizationService =
        authorizationService ?: AuthorizationService(
            context,
            buildConfiguration(),
        ).also { authorizationService = it }

    /**
     * AppAuth skips any browser matched by the deny list when it picks one for the authorization
     * intent.
     */
    private fun buildConfiguration(): AppAuthConfiguration =
        AppAuthConfiguration
            .Builder()
            .setBrowserMatcher(
                BrowserDenyList(
                    *excludedBrowserPackages
                        .map { browserMatcher(it) }
                        .toTypedArray(),
                ),
            ).build()

    /**
     * Matches by substring, so for example a package "com.UCMobile.intl.beta" is denied by the
     * "com.UCMobile.intl" entry.
     */
    private fun browserMatcher(browserPackageName: String) =
        BrowserMatcher { browserDescriptor ->
            browserDescriptor.packageName.contains(
                browserPackageName,
            )
        }

    private fun logCookieClearResult(cookiesCleared: Boolean) {
        if (cookiesCleared) McLog.instance.logDebug("Cleared User profile cookies")
    }

    private fun reloadAuthState(): AuthState {
        // Overwrites the field as well as returning it, so later callbacks update the reloaded
        // state.
        authState = loadAuthState()
        return authState
    }

    companion object {
        /**
         * "offline_access" is the OpenID Connect scope that asks for a refresh token, which
         * refreshTokens relies on.
         */
        private val scopes =
            listOf("openid", "cityzen_profile", "offline_access", "cityzens.service", "email", "profile")
        /**
         * Package-name fragments passed to browserMatcher; any browser whose package contains one
         * of them is denied.
         */
        private val excludedBrowserPackages: List<String> =
            listOf(
                "com.mxtech.videoplayer",
                "com.nemo.vidmate",
                "com.UCMobile.intl",
                "com.transsion.phoenix",
            )
    }
}
