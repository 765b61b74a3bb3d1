/*
 * Starts a player fetch and an app config fetch as soon as it is created, and turns the config
 * result and widget deep links into one-off navigation events for the screen. A config result
 * writes its flags into preferences. It then either asks for a forced update or routes the deep
 * link stored earlier by onWidgetReceived. Routing sends signed-in users to the Cityzens widget
 * and everyone else into sign-in. Sign-in raises the loading flag, and onAuthResult,
 * onAuthorizationError or clearLoading lower it again.
 */
package com.valberex.mancityapp.android.main

import androidx.lifecycle.viewModelScope
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.config.AppConfig
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkType
import com.valberex.mancityapp.android.repository.provider.AppConfigProvider
import com.valberex.mancityapp.android.repository.provider.CyraLinPlayerProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.system.settings.AutoTimeSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainActivityViewModel(
    private val preferences: McPreferences,
    private val userPreferences: McUserPreferences,
    private val autoTimeSettings: AutoTimeSettings,
) : AnalyticsViewModel() {
    /**
     * Set only by onWidgetReceived and read only when the config arrives. If the config result
     * comes first, this is still null and no deep-link routing happens on that path.
     */
    private var deepLinkType: DeepLinkType? = null
    private val disposables = CompositeDisposable()
    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped, and
     * emit suspends until every current collector has taken it.
     */
    private val eventFlow: MutableSharedFlow<MainEvent> = MutableSharedFlow()
    val events: SharedFlow<MainEvent> = eventFlow.asSharedFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    // Current widget id, used by navigateToCityzens
    private var widgetId: String = ""

    /**
     * Both requests start here, so their results can arrive before or after any widget callback.
     */
    init {
        fetchPlayers()
        fetchAppConfig()
    }

    /**
     * Routes at once, unlike onWidgetReceived, which only stores the link until the config
     * arrives. Other link types leave widgetId unchanged.
     */
    fun onWidgetOpened(deepLinkType: DeepLinkType?, widgetId: String) {
        if (deepLinkType == DeepLinkType.LOG_IN_CITYZENS || deepLinkType == DeepLinkType.CITYZENS) {
            this.widgetId = widgetId
            routeUser()
        }
    }

    fun onWidgetReceived(widgetId: String, deepLinkType: DeepLinkType?) {
        this.widgetId = widgetId
        this.deepLinkType = deepLinkType
        McLog.instance.logWarning("Received Widget: $widgetId, received DeepLinkType: $deepLinkType")
    }

    fun clearLoading() {
        mutableLoading.value = false
    }

    /**
     * Fetches app config and emit appropriate event callbacks
     */
    private fun fetchAppConfig() {
        // The subscription is kept in disposables so onCleared can dispose it. Results are
        // observed on the main thread.
        disposables.add(
            AppConfigProvider().fetchAppConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAppConfigResult(it) }, { onAppConfigError(it) }),
        )
    }

    private fun routeUser() {
        if (userPreferences.userLoggedIn) {
            navigateToCityzens()
        } else {
            startSignInFlow()
        }
    }

    private fun navigateToCityzens() {
        viewModelScope.launch {
            eventFlow.emit(
                MainEvent.OnOpenCitizensWidget(widgetId),
            )
        }
    }

    private fun onAppConfigError(error: Throwable) {
        McLog.instance.logWarning("Cannot fetch app config: ${error.message}")
    }

    private fun onAppConfigResult(config: AppConfig) {
        McLog.instance.logDebug("App config has been received $config")
        // The preferences below are written before the branch, so the stored flags update even
        // when an update is forced.
        val updateRequired = config.isForceUpdateRequired()
        preferences.setUpdateRequire(updateRequired)
        preferences.enableBuyScreenWebView = config.enableBuyWebView
        preferences.enableIapScreen = config.enableInAppPurchase
        preferences.iapDialogMessage = config.inAppPurchaseMessage
        preferences.whatsNewEnabled = config.featureFlags.isWhatsNewEnabled
        preferences.clarityEnabled = config.featureFlags.isClarityEnabled
        preferences.clarityProjectId = config.appSettings.clarityProjectId
        // A forced update takes precedence: the pending deep link is not routed in that case.
        if (updateRequired) {
            viewModelScope.launch {
                eventFlow.emit(
                    MainEvent.OnForceUpdate(config.forceUpdateConfig.updateMessage),
                )
            }
        } else {
            routeDeepLink()
        }
    }

    private fun routeDeepLink() {
        when (deepLinkType) {
            DeepLinkType.LOG_IN_CITYZENS -> routeUser()

            DeepLinkType.CITYZENS -> routeUser()

            else -> {}
        }
    }

    private fun startSignInFlow() {
        // With automatic time off, only the error event is emitted. Loading stays false and no
        // authentication is requested.
        if (!autoTimeSettings.isAutoTimeEnabled()) {
            viewModelScope.launch { eventFlow.emit(MainEvent.OnAutoTimeError) }
            return
        }
        // Stays true until onAuthResult, onAuthorizationError or clearLoading resets it.
        mutableLoading.value = true
        viewModelScope.launch {
            eventFlow.emit(MainEvent.OnAuthenticationRequested)
        }
    }

    /**
     * Fetches the CyraLin players and logs how many were fetched.
     */
    private fun fetchPlayers() {
        disposables.add(
            CyraLinPlayerProvider().fetchPlayers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { logPlayersFetched(it) },
                    { logPlayersError(it) },
                ),
        )
    }

    private fun logPlayersError(e: Throwable?) {
        McLog.instance.logWarning("Cannot fetch CyraLin players: ${e?.message}")
    }

    private fun logPlayersFetched(integer: Int?) {
        McLog.instance.logDebug("$integer CyraLin players have been fetched!")
    }

    fun getStoredString(): String {
        return preferences.clarityProjectId
    }

    fun isStoredFlagSet(): Boolean {
        return preferences.clarityEnabled
    }

    /**
     * Success emits the Cityzens event with the widgetId stored last. Failure is only logged and
     * emits nothing.
     */
    fun onAuthResult(result: Result<Any?>) {
        mutableLoading.value = false
        result
            .onSuccess { navigateToCityzens() }
            .onFailure { it -> it?.let { it1 -> McLog.instance.logThrowable(it1) } }
    }

    fun onAuthorizationError() {
        mutableLoading.value = false
        viewModelScope.launch {
            eventFlow.emit(MainEvent.AuthorizationError)
        }
    }

    fun getUserName(): String {
        return userPreferences.userProfile?.name ?: ""
    }

    fun isSignedIn(): Boolean {
        return userPreferences.userLoggedIn
    }

    fun needsVersionMigration(): Boolean {
        // Compared with true, so only a stored value of exactly true counts as completed.
        val onboardingCompleted = preferences.onboardingCompleted == true
        val hasVersion = preferences.currentAppVersion.isNotEmpty()
        // Migration is needed only when all three checks pass. For example, onboarding done, a
        // stored app version, and "3.4.0" as the last shown version returns true. With "3.5.0"
        // stored, it returns false.
        val whatsNewSeen = preferences.lastShownWhatsNewVersion == "3.5.0"
        return onboardingCompleted && hasVersion && !whatsNewSeen
    }

    override fun onCleared() {
        super.onCleared()
        // Forgets the stored widget and deep link, then disposes any fetch still pending so no
        // result is delivered after clearing.
        widgetId = ""
        deepLinkType = null
        disposables.clear()
    }
}
