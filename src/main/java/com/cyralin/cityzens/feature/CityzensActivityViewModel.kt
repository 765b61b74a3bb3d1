/*
 * Turns the active account token into a web address for the screen and reports one-off screen
 * events. setCityzensId or refreshToken fetches the token on the main thread, then either sets
 * observableUrl or, on failure, emits a retry or logout event. onScreenStarted cancels pending
 * authorization and disposes the token request.
 */
package com.cyralin.cityzens.feature

import androidx.lifecycle.viewModelScope

import com.valberex.mancityapp.android.analytics.McEventAnalytics
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.cityzens.TokenInfo
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.cityzens.common.account.CityzensAccountManager
import com.cyralin.cityzens.common.util.CityzensUtil
import com.cyralin.cityzens.common.util.ObservableURL
import com.cyralin.system.throwable.ConnectionErrorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CityzensActivityViewModel(
    val cityzensAccountManager: CityzensAccountManager
) : AnalyticsViewModel() {

    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<CityzensEvent>()
    val events: SharedFlow<CityzensEvent> = eventFlow.asSharedFlow()

    private var tokenRefreshSubscription: Disposable? = null
    val observableUrl = ObservableURL()
    /**
     * Empty means no id has been set, so handleTokenInfo builds the feed URL rather than the
     * widget URL.
     */
    private var cityzensId = ""

    private fun logout() {
        cityzensAccountManager.logout()
        viewModelScope.launch {
            eventFlow.emit(CityzensEvent.OnNavigateUp)
        }
    }

    private fun handleTokenInfo(tokenInfo: TokenInfo) {
        // A null token becomes empty, so both cases end in logout.
        val accessToken = tokenInfo.accessToken ?: ""
        if (accessToken.isEmpty()) {
            McLog.logError("CityzensActivity authState isAuthorized == true, but accessToken == null")
            logout()
            return
        }
        val url =
            if (cityzensId.isNotEmpty()) {
                CityzensUtil.buildWidgetUrl(accessToken, cityzensId)
            } else {
                CityzensUtil.buildFeedUrl(accessToken)
            }
        observableUrl.url = url
    }

    private fun onTokenRefreshed(tokenInfo: TokenInfo) {
        handleTokenInfo(tokenInfo)
    }

    private fun onRefreshError(throwable: Throwable) {
        McLog.logWarning("CityzensActivity token refresh failure: ${throwable.localizedMessage}")
        // Connection failures keep the user signed in and offer a retry; any other failure signs
        // out and navigates up.
        if (throwable is ConnectionErrorThrowable) {
            showRetry()
        } else {
            logout()
        }
    }

    private fun requestToken() {
        // Only the latest subscription is kept; onScreenStarted disposes it.
        tokenRefreshSubscription =
            cityzensAccountManager.fetchActiveTokenInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onTokenRefreshed, ::onRefreshError)
    }

    private fun showRetry() {
        viewModelScope.launch {
            eventFlow.emit(CityzensEvent.OnShowRetry)
        }
    }

    fun setCityzensId(id: String) {
        // Stored before the request so the URL built from the returned token uses this id.
        cityzensId = id
        requestToken()
    }

    fun refreshToken() {
        requestToken()
    }

    override fun onScreenStarted() {
        super.onScreenStarted()
        cityzensAccountManager.cancelAuthorization()
        tokenRefreshSubscription?.dispose()
    }

    override fun onScreenShown() {
        super.onScreenShown()
        // The event is logged only once a URL whose second part is non-empty has been set.
        if (observableUrl.url?.second?.isNotEmpty() == true) {
            McEventAnalytics.logDefaultEvent()
        }
    }
}
