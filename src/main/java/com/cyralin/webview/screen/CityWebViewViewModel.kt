/*
 * Drives a web view screen, and applyScreenParams must be called first to store the URL, title,
 * analytics and session flag. loadPage then either publishes the URL at once or first obtains a
 * refresh token and sets a cookie. The UI reads its state from uiState and receives back and
 * settings actions as one-off events on navigationEvents.
 */
package com.cyralin.webview.screen

import androidx.lifecycle.viewModelScope
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.cityzens.common.session.CitySessionManager
import com.cyralin.webview.service.cookie.CityCookieManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CityWebViewViewModel(
    private val sessionManager: CitySessionManager,
    private val cookieManager: CityCookieManager,
) : AnalyticsViewModel() {
    private val mutableUiState = MutableStateFlow(WebViewUiState())
    val uiState: StateFlow<WebViewUiState> = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val mutableNavigationEvents = MutableSharedFlow<WebViewNavigation>()
    val navigationEvents: SharedFlow<WebViewNavigation> = mutableNavigationEvents.asSharedFlow()

    private var url: String = ""
    private var title: String = ""
    private var analytics: Analytics = Analytics()
    private var requiresActiveSession: Boolean = true

    private fun loadPage() {
        if (requiresActiveSession) {
            launchSetCookieAndLoadPage()
        } else {
            // Without a session requirement no token or cookie is needed, so the URL is published
            // at once.
            mutableUiState.update { it.copy(isLoading = false, title = title, urlToLoad = url) }
        }
    }

    private fun launchSetCookieAndLoadPage() =
        viewModelScope.launch {
            // Show loading state
            mutableUiState.update { it.copy(isLoading = true) }

            val token = sessionManager.obtainRefreshToken()
            // An empty token or an absent cookie manager ends in the failed state, and no URL is
            // published.
            if (token.isEmpty() || !cookieManager.hasCookieManager()) {
                mutableUiState.update { it.copy(isLoading = false, hasFailed = true) }
                return@launch
            }

            // urlToLoad is set only inside this callback, so the page loads only if setCityCookie
            // invokes it.
            cookieManager.setCityCookie(token = token, url = url) {
                mutableUiState.update { it.copy(isLoading = false, urlToLoad = url) }
                true
            }
        }

    private fun applyAnalytics() {
        if (analytics.isComplete) {
            setScreenTitle(analytics.screen)
            setScreenSection(analytics.content)
            trackPageView()
        }
    }

    fun applyScreenParams(arguments: CityWebViewScreenParams) =
        arguments.run {
            mutableUiState.update { it.copy(isLoading = true, title = title) }
            this@CityWebViewViewModel.requiresActiveSession = arguments.requiresActiveSession
            analytics = toAnalytics()
            applyAnalytics()
            // An empty URL is flagged as failed and is not stored.
            if (url.isEmpty()) {
                mutableUiState.update { it.copy(isLoading = false, hasFailed = true) }
            } else {
                this@CityWebViewViewModel.url = url
                this@CityWebViewViewModel.title = title
                loadPage()
            }
        }

    fun onNavigateBack() {
        logBackButtonEvent(destination = analytics.previousScreen)
        viewModelScope.launch {
            mutableNavigationEvents.emit(WebViewNavigation.NavigateBack)
        }
    }

    fun onShowSettings() {
        trackButton("Settings", "settings")
        viewModelScope.launch {
            mutableNavigationEvents.emit(WebViewNavigation.ShowSettings)
        }
    }

    fun retry() {
        if (url.isEmpty()) return
        // Clear error state
        mutableUiState.update { it.copy(isLoading = true, hasFailed = false, urlToLoad = "") }
        viewModelScope.launch {
            delay(500)
            loadPage()
        }
    }
}
