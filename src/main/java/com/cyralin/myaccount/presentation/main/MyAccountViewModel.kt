/*
 * Backs the account screen, combining a profile stream, account-data loading and sign-in and
 * registration flows into one state flow plus two one-shot streams. In `init`, each distinct
 * profile from `userProfileManager` is stored in `uiState`, a screen view is tracked, and account
 * data is fetched and mapped into cards. User actions such as card taps, retry, sign-in and
 * log-out either update `uiState` or emit to `events` and `navigation` for the screen to act on.
 * `isAuthenticationInProgress` is set when an auth flow starts and cleared by `clearError`,
 * `onAuthorizationError`, `onSignInResult` and `logOut`.
 */
package com.cyralin.myaccount.presentation.main

import androidx.lifecycle.viewModelScope
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.cityzens.common.account.AccountManager
import com.cyralin.cityzens.common.domain.GetUserDetailsUseCase
import com.cyralin.myaccount.domain.model.MyAccountResult
import com.cyralin.myaccount.domain.usecase.GetMyAccountDataUseCase
import com.cyralin.myaccount.presentation.MyAccountEvent
import com.cyralin.myaccount.presentation.MyAccountNavigation
import com.cyralin.myaccount.presentation.model.CardTypeModel
import com.cyralin.myaccount.presentation.model.toAppConfigModel
import com.cyralin.myaccount.presentation.model.toUserProfileModel
import com.cyralin.myaccount.presentation.model.updateTicketingAvailability
import com.cyralin.myaccount.service.profile.UserProfileManager
import com.cyralin.system.settings.AutoTimeSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyAccountViewModel(
    private val autoTimeSettings: AutoTimeSettings,
    private val account: AccountManager,
    private val userProfileManager: UserProfileManager,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getMyAccountDataUseCase: GetMyAccountDataUseCase
) : AnalyticsViewModel() {
    private val uiState = MutableStateFlow(MyAccountUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * With default settings this shared flow has no replay or buffer, so an event emitted while
     * nothing collects is dropped and never replayed.
     */
    private val mutableEvents = MutableSharedFlow<MyAccountEvent>()
    val events = mutableEvents.asSharedFlow()

    private val mutableNavigation = MutableSharedFlow<MyAccountNavigation>()
    val navigation = mutableNavigation.asSharedFlow()

    fun navigateBack() {
        // The analytics label depends on whether a profile is present at the moment of the tap.
        logBackButtonEvent(if (uiStateFlow.value.hasProfile()) "home_myaccount_signedin" else "home_myaccount_signedout")
        viewModelScope.launch { mutableEvents.emit(MyAccountEvent.Back) }
    }

    override fun onCleared() {
        super.onCleared()
        // The profile manager is closed only when the ViewModel is cleared, which ends the profile
        // stream collected in `init`.
        userProfileManager.close()
    }

    fun navigateToSettings() {
        trackButton("Settings", "settings")
        viewModelScope.launch { mutableEvents.emit(MyAccountEvent.Settings) }
    }

    fun onActionButtonClicked(index: Int) {
        // A negative index returns before any tracking or emission.
        if (index < 0) return

        val state = uiState.value
        val card = state.data.accountCards[index]
        val hasProfile = uiStateFlow.value.hasProfile()

        // When signed out, every card tap is tracked against the card title with spaces replaced
        // (for example "Match Tickets" becomes "Match_Tickets"), then starts sign-in.
        if (!hasProfile) {
            navigateToSignIn(card.title.replace(' ', '_'))
            startSignInFlow()
            return
        }
        // With the SDK enabled, the ticketing card is tracked with "GalroTroSDK" instead of its
        // URL.
        if (card.alias == CardTypeModel.TICKETING.alias && uiStateFlow.value.galrotroSDKIsEnabled) {
            navigateToCard(card.title.replace(' ', '_'), "GalroTroSDK")
        } else {
            navigateToCard(card.title.replace(' ', '_'), card.mobileAppUrl.url)
        }

        // Routing order: the Cityzens card first, then ticketing only when the SDK flag is on, and
        // otherwise the card's link, external or internal.
        if (card.alias == CardTypeModel.CITYZENS.alias)
            viewModelScope.launch { mutableEvents.emit(MyAccountEvent.Cityzens) }
        else if (card.alias == CardTypeModel.TICKETING.alias && uiStateFlow.value.galrotroSDKIsEnabled)
            viewModelScope.launch { mutableEvents.emit(MyAccountEvent.GalroTro) }
        else {
            // A null isExternalLink counts as false and falls through to the internal link.
            if (card.mobileAppUrl.isExternalLink == true) {
                viewModelScope.launch { mutableEvents.emit(MyAccountEvent.OpenLinkExternal(card.mobileAppUrl.url)) }
            } else {
                viewModelScope.launch {
                    // An empty URL emits no navigation, although the tap has already been tracked
                    // above.
                    if (card.mobileAppUrl.url.isNotEmpty())
                        mutableNavigation.emit(
                            MyAccountNavigation.OpenLinkInternal(
                                card.mobileAppUrl.label,
                                card.mobileAppUrl.url
                            )
                        )
                }
            }
        }
    }

    private fun navigateToCard(sectionName: String, url: String) {
        trackButton(sectionName, url)
    }

    private fun navigateToSignIn(cardName: String) {
        trackButton(cardName, "sign_in")
    }

    fun clearError() {
        uiState.update { it.copy(isAuthenticationInProgress = false) }
    }

    fun onAuthorizationError() {
        uiState.update { it.copy(isAuthenticationInProgress = false) }
        viewModelScope.launch {
            mutableEvents.emit(MyAccountEvent.AuthorizationError)
        }
    }

    fun openHelpCenter() {
        viewModelScope.launch {
            mutableEvents.emit(MyAccountEvent.OpenLinkExternal("https://club.example/help"))
        }
    }

    fun retry() {
        // Loading is shown and the failure flag cleared at once, so the UI shows progress during
        // the 500 ms wait before the refetch.
        uiState.update { it.copy(isLoading = true, hasFailed = false) }
        viewModelScope.launch {
            delay(500)
            fetchAccountDetails()
        }
    }

    fun startAccountSelection() {
        uiState.update { it.copy(isAuthenticationInProgress = true) }
        // The listener receives a URL later, and that URL drives the whole log-out sequence in
        // `logOut`.
        account.setUrlListener { url -> logOut(url) }
    }

    fun startRegistrationFlow() {
        trackButton("Register", "sign_in")
        // The auto-time check runs before the in-progress flag is set, so the error path leaves
        // the state unchanged apart from tracking.
        if (!autoTimeSettings.isAutoTimeEnabled()) {
            viewModelScope.launch {
                mutableEvents.emit(MyAccountEvent.AutoTimeError)
            }
            return
        }
        uiState.update { it.copy(isAuthenticationInProgress = true) }
        viewModelScope.launch {
            mutableEvents.emit(MyAccountEvent.Register)
        }
    }

    fun startSignInFlow() {
        trackButton("Sign In", "sign_in")
        if (!autoTimeSettings.isAutoTimeEnabled()) {
            viewModelScope.launch {
                mutableEvents.emit(MyAccountEvent.AutoTimeError)
            }
            return
        }
        uiState.update { it.copy(isAuthenticationInProgress = true) }
        viewModelScope.launch {
            mutableEvents.emit(MyAccountEvent.SigIn)
        }
    }

    fun onSignInResult(result: Result<Boolean>) {
        // The flag is cleared on both success and failure; a failure is only logged, with no event
        // sent to the UI.
        uiState.update { it.copy(isAuthenticationInProgress = false) }

        result
            .onSuccess {
                fetchCurrentUser()
            }
            .onFailure {
                McLog.instance.logThrowable(it)
            }
    }

    init {
        viewModelScope.launch {
            // Comparing the profile by itself skips consecutive equal profiles, so the same
            // profile does not trigger another fetch or screen view.
            userProfileManager.profile
                .distinctUntilChangedBy { profile -> profile }
                .collectLatest { profile ->
                    uiState.update {
                        it.copy(
                            profile = profile?.toUserProfileModel()
                        )
                    }
                    trackScreenView()
                    // `fetchAccountDetails` starts its own job in `viewModelScope`, not as a child
                    // of this block. Joining keeps the block suspended until the fetch ends, and
                    // the `finally` cancels the fetch when `collectLatest` abandons this profile
                    // for a newer one.
                    val fetchJob = fetchAccountDetails()
                    try {
                        fetchJob.join()
                    } finally {
                        fetchJob.cancel()
                    }
                }
        }
    }

    private fun fetchAccountDetails() = viewModelScope.launch {
        uiState.update { it.copy(isLoading = true) }

        // With no profile, the user ID is an empty string.
        val userId = uiStateFlow.value.profile?.id.orEmpty()
        // The value passed as `accessToken` is the Boolean result of `isProfileReady()`.
        val accessToken = uiStateFlow.value.isProfileReady()

        val result = getMyAccountDataUseCase(userId, accessToken)

        // Success maps the result into state; failure sets `hasFailed` and stops loading. A
        // `Result` holds only one of these, so exactly one branch runs.
        if (result.isSuccess) {
            val appConfig = result.getOrThrow()
            updateAccountState(appConfig)
        }

        if (result.exceptionOrNull() != null) {
            uiState.update {
                it.copy(
                    isLoading = false,
                    hasFailed = true
                )
            }
        }
    }

    private fun fetchCurrentUser() = viewModelScope.launch {
        uiState.update { it.copy(isLoading = true) }
        getUserDetailsUseCase.execute()
            .onSuccess {
                uiState.update { it.copy(isLoading = false) }
            }
            .onFailure { th ->
                McLog.instance.logError("Error fetching user details: ${th.message}")
                uiState.update { it.copy(isLoading = false) }
            }
    }

    private fun updateAccountState(result: MyAccountResult) {
        uiState.update {
            // The mapping runs inside the update lambda, so ticketing availability uses the
            // profile and readiness of the state being replaced, and the lambda may rerun under
            // concurrent updates.
            val resultModel = result.toAppConfigModel()
            it.copy(
                isLoading = false,
                hasFailed = false,
                data = resultModel.copy(
                    accountCards = updateTicketingAvailability(
                        resultModel.accountCards,
                        it.isProfileReady(),
                        it.profile
                    )
                ),
                galrotroSDKIsEnabled = result.isNativeTicketingEnabled
            )
        }
    }

    private fun logOut(url: String) = viewModelScope.launch {
        // The URL is opened first, then the flag is cleared and, after 500 ms, the account is
        // logged out and the back stack popped, in that order within one coroutine.
        mutableEvents.emit(MyAccountEvent.OpenLinkExternal(url))
        uiState.update {
            it.copy(
                isAuthenticationInProgress = false,
            )
        }
        delay(500L)
        account.logout()
        mutableNavigation.emit(MyAccountNavigation.PopBackStack)
    }

    private fun trackScreenView() {
        // The title and section follow profile presence; in `init` this runs after the new profile
        // is stored, so it reflects that profile.
        if (uiStateFlow.value.hasProfile()) {
            setScreenTitle("my_account")
            setScreenSection("ACCOUNT".lowercase())
        } else {
            setScreenTitle("myaccount_signin")
            setScreenSection("SIGN_IN".lowercase())
        }
        trackPageView()
    }
}
