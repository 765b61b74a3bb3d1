/*
 * Runs the authorising screen as a state machine. reduce maps each AuthState2 event to a new
 * AuthorisingScreenState and to one injected action, and the async actions later feed the next
 * event back into the store, so one TimeoutState walks the whole flow. That flow loads strings,
 * checks device binding, and either asks for consent or goes straight to verify-and-save. A
 * successful verify-and-save is followed by a second verification, and a verified device ends in
 * starting the background service and navigating to the SDK. A forbidden result ends in the
 * unauthorised-device screen, a load failure ends in the error view, and ExpiredState restarts the
 * flow at TimeoutState.
 */
package app.authorising

import app.listener.NavigationListener
import kotlinx.coroutines.CoroutineScope
import mvi.Effect
import mvi.MviStore

/**
 * Each step of the flow is an injected function object, so reduce only logs, sets state flags and
 * picks the next step. The string load, the binding check and both verifications return at once
 * and report back through later events.
 */
class AuthorisingScreenViewModel(
    coroutineScope: CoroutineScope,
    initialState: AuthorisingScreenState,
    val loadStrings: LoadAuthorisingStringsFunction,
    val checkIfDeviceBindingEnabled: CheckIfDeviceBindingEnabledFunction,
    val isConsentToAuthoriseDeviceGranted: IsConsentToAuthoriseDeviceGrantedFunction,
    val hasDeviceBeenVerified: HasDeviceBeenVerifiedFunction,
    val verifyDeviceIdAction: VerifyDeviceIdFunction,
    val verifyAndSaveDeviceIdAction: VerifyAndSaveDeviceIdFunction,
    val saveUserConsentToAuthoriseDevice: SaveUserConsentToAuthoriseDeviceFunction,
    val startDeviceVerificationBackgroundService: StartDeviceVerificationBackgroundServiceFunction,
    val navigateToUnauthorisedDeviceScreenAction: NavigateToUnauthorisedDeviceScreenFunction,
    val navigateToSdk: NavigateToSdkFunction,
    val logger: NavigationListener
) : MviStore<AuthorisingScreenState, AuthState2, Effect>(
    coroutineScope = coroutineScope,
    initialState = initialState
) {
    /**
     * Each branch calls updateState with a copy of oldState, sends a follow-up event, or calls an
     * action. The flags isLoading, requestConsent and isError pick the view: after CompletedState,
     * isLoading=false and requestConsent=true show the consent prompt.
     */
    override fun reduce(oldState: AuthorisingScreenState, uiEvent: AuthState2) {
        when (uiEvent) {
            AuthState2.TimeoutState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Loading Authorising screen. Loading Strings.")
                // Resets isError and requestConsent, so a reload from the error view shows the
                // loading state again until the strings arrive.
                updateState(
                    oldState.copy(
                        isLoading = true,
                        requestConsent = false,
                        isError = false
                    )
                )

                loadStrings()
            }

            is AuthState2.StringsLoaded -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Authorising strings loaded.")

                // Only strings change here; isLoading stays true from TimeoutState while the
                // binding check runs.
                updateState(
                    oldState.copy(
                        strings = uiEvent.strings
                    )
                )

                logger.onConfirmWith("[AuthorisingScreenViewModel]: Checking if device binding is enabled.")
                // The check reports CancelledState when binding is enabled and RefreshState
                // otherwise.
                checkIfDeviceBindingEnabled()
            }

            AuthState2.CancelledState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Device binding is enabled.")
                // When consent is already granted, the prompt is skipped and the flow goes
                // straight to verify-and-save via DismissedState.
                if (isConsentToAuthoriseDeviceGranted()) {
                    logger.onConfirmWith("[AuthorisingScreenViewModel]: Consent to authorise the device is already granted.")
                    send(
                        AuthState2.DismissedState
                    )
                } else {
                    logger.onConfirmWith("[AuthorisingScreenViewModel]: Consent to authorise the device is not granted yet.")
                    send(
                        AuthState2.CompletedState
                    )
                }
            }


            AuthState2.RefreshState -> {
                // With binding disabled, the consent step is skipped and verify-and-save starts
                // directly.
                send(AuthState2.DismissedState)
            }

            AuthState2.UnknownState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Calling verifyDeviceId.")
                updateState(
                    oldState.copy(
                        isLoading = true,
                        requestConsent = false,
                        isError = false
                    )
                )

                // In this file only DeclinedState leads here, after verify-and-save succeeded; the
                // result comes back as ConfirmedState, RetryState or EmptyState.
                verifyDeviceIdAction()
            }

            AuthState2.ConfirmedState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Device is verified.")
                send(AuthState2.OfflineState)
            }

            AuthState2.EmptyState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Could not verify the device. Displaying error view")
                // Unlike ErrorState, this failure tries no fallback to an earlier verification and
                // always shows the error view.
                updateState(
                    oldState.copy(
                        isLoading = false,
                        isError = true
                    )
                )
            }

            AuthState2.CompletedState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Requesting user's consent.")
                updateState(
                    oldState.copy(
                        isLoading = false,
                        requestConsent = true
                    )
                )
            }

            AuthState2.IdleState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Consent to authorise device is granted.")
                // Runs synchronously, then the flow continues exactly as on the already-granted
                // path.
                saveUserConsentToAuthoriseDevice()

                send(AuthState2.DismissedState)
            }

            AuthState2.DismissedState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Calling verifyAndSaveDeviceId.")
                updateState(
                    oldState.copy(
                        isLoading = true,
                        requestConsent = false
                    )
                )

                // The result comes back as DeclinedState when verified, RetryState when forbidden,
                // or ErrorState on a load error.
                verifyAndSaveDeviceIdAction()
            }

            AuthState2.DeclinedState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Device is verified and saved.")
                send(AuthState2.UnknownState)
            }

            AuthState2.ErrorState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Could not verify and save the device.")
                // A load failure is tolerated when the device was verified before: the user still
                // reaches the SDK, while a device never verified gets the error view.
                if (hasDeviceBeenVerified()) {
                    logger.onConfirmWith("[AuthorisingScreenViewModel]: Device was verified previously, navigating to the SDK.")
                    send(AuthState2.OfflineState)
                } else {
                    logger.onConfirmWith("[AuthorisingScreenViewModel]: Device was not verified previously, displaying error view.")
                    updateState(
                        oldState.copy(
                            isLoading = false,
                            isError = true
                        )
                    )
                }
            }

            AuthState2.RetryState -> {
                logger.onCancelWith("[AuthorisingScreenViewModel]: Device access is forbidden. Navigating to 'This is not your verified device' screen.")
                navigateToUnauthorisedDeviceScreenAction()
            }

            AuthState2.OfflineState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: Navigating to the sdk. Starting device verification background service.")
                // The service is started on every entry to the SDK from this screen, from both
                // ConfirmedState and the ErrorState fallback.
                startDeviceVerificationBackgroundService()
                navigateToSdk()
            }

            AuthState2.ExpiredState -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: User clicked on reload. Reloading...")
                // Reload restarts the whole flow from string loading, which also clears the error
                // flag.
                send(AuthState2.TimeoutState)
            }

            AuthState2.LoadingState2 -> {
                logger.onConfirmWith("[AuthorisingScreenViewModel]: User clicked on back. Navigating to unauthorised screen.")
                // Back leads to the same unauthorised screen as a forbidden verification result.
                navigateToUnauthorisedDeviceScreenAction()
            }
        }
    }
}
