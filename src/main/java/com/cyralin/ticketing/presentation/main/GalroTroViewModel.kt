/*
 * Drives GalroTro sign-in for the screen. refreshTokens asks the authorization manager for a
 * session, and the callback passes the id token to initializeSdk. tryAuthenticate then checks that
 * token through the shared service wrapper in a coroutine and registers analytics on success.
 * Every step writes to one MutableStateFlow that the UI reads through uiState. logout and retry
 * both restart this chain from refreshTokens.
 */
package com.cyralin.ticketing.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.cityzens.TokenInfo
import com.cyralin.cityzens.common.ICityzensAuthorizationManagerCallback
import com.cyralin.cityzens.common.authorization.CityzensAuthorizationManager
import com.cyralin.ticketing.analytics.AnalyticsTracker
import com.cyralin.ticketing.service.GalroTroSDKServiceWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GalroTroViewModel(
    private val serviceWrapper: GalroTroSDKServiceWrapper,
    private val analyticsTracker: AnalyticsTracker,
    private val authorizationManager: CityzensAuthorizationManager,
) : ViewModel() {

    /**
     * Starts with isLoading true and IDLE, so isBusy stays true until a refresh outcome clears
     * loading.
     */
    private val mutableUiState = MutableStateFlow(GalroTroUiState())

    val uiState = mutableUiState.asStateFlow()

    private fun refreshTokens() {
        mutableUiState.update { it.copy(isLoading = true) }
        // The result arrives through the callback rather than a return value; update applies each
        // change atomically, so callback writes do not overwrite concurrent ones.
        authorizationManager.refreshSession(
            object : ICityzensAuthorizationManagerCallback {

                override fun onTokenReceived(tokenInfo: TokenInfo) {
                    mutableUiState.update { it.copy(isLoading = false) }
                    // A null idToken becomes an empty string, which initializeSdk rejects as
                    // FAILED.
                    initializeSdk(tokenInfo.idToken ?: "")
                }

                override fun onTokenRefreshError(tokenRefreshException: Throwable) {
                    McLog.logError("Failed to refresh user tokens")
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            authenticationStatus = AuthenticationStatus.FAILED,
                        )
                    }
                }
            }
        )
    }

    /**
     * An empty token logs and sets authenticationStatus to FAILED.
     */
    private fun initializeSdk(token: String) {
        if (token.isEmpty()) {
            McLog.logError("Retrieved token is empty. Can't proceed to GalroTro SDK initialization")
            mutableUiState.update {
                it.copy(
                    authenticationStatus = AuthenticationStatus.FAILED,
                )
            }
            // isLoading was already cleared in onTokenReceived, so the UI leaves its busy state
            // showing FAILED.
            return
        }
        tryAuthenticate(token)
    }

    /**
     * PROCESSING keeps isBusy true until authenticate answers; the job belongs to viewModelScope
     * and is cancelled when the view model is cleared.
     */
    private fun tryAuthenticate(token: String): Job = viewModelScope.launch {
        mutableUiState.update {
            it.copy(
                authenticationStatus = AuthenticationStatus.PROCESSING,
            )
        }

        val userAuthenticated = serviceWrapper.authenticate(token)

        if (!userAuthenticated) {
            mutableUiState.update {
                it.copy(
                    authenticationStatus = AuthenticationStatus.FAILED,
                )
            }
            return@launch
        }

        // Reached only when authenticate returned true, so a failed sign-in is never registered.
        analyticsTracker.register()

        mutableUiState.update {
            it.copy(
                authenticationStatus = AuthenticationStatus.SUCCESSFUL,
            )
        }
    }

    fun logout() {
        // The wrapper is a Koin single, so this reset reaches every holder before a new session is
        // requested.
        serviceWrapper.initialize()
        refreshTokens()
    }

    fun retry() {
        mutableUiState.update {
            it.copy(
                isLoading = true,
                authenticationStatus = AuthenticationStatus.IDLE,
            )
        }
        viewModelScope.launch {
            // Each retry call launches its own delayed refresh, so two calls within 500 ms lead to
            // two refreshTokens runs.
            delay(500)
            refreshTokens()
        }
    }
}
