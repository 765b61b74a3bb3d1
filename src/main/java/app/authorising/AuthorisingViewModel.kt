/*
 * Wires up the authorising screen by building an AuthorisingScreenViewModel on viewModelScope from
 * function objects and then sending it states. Function objects given this read the use cases,
 * router, controller and logger kept as public properties. The three constructor parameters
 * without val are handed straight to their functions and are not stored. Creation sends
 * TimeoutState and registers a ReloadListener with the notifier, onCleared removes that same
 * listener, and onError logs the throwable and then sends EmptyState.
 */
package app.authorising

import analytics.AuthListener
import analytics.AuthNotifier
import androidx.lifecycle.viewModelScope
import app.access.Startable
import app.devicebinding.ClearLocalCacheUseCase
import app.devicebinding.GetLocalSdkConfigurationUseCase
import app.devicebinding.IsDeviceBindingEnabledUseCase
import app.devicebinding.ScheduleDeviceIdVerificationUseCase
import app.devicebinding.SetDeviceVerifiedFlagUseCase
import app.devicebinding.VerifyAndSaveDeviceIdUseCase
import app.devicebinding.VerifyDeviceIdUseCase
import app.events.NavigationCommandBus
import app.listener.NavigationListener
import mvi.ActionViewModel

public class AuthorisingViewModel(
    val getAuthorisingStrings: suspend () -> AuthorisingCaptions,
    val isDeviceBindingEnabledUseCase: IsDeviceBindingEnabledUseCase,
    isConsentToAuthoriseDeviceGrantedUseCase: ClearLocalCacheUseCase,
    saveConsentToAuthoriseDeviceUseCase: SetDeviceVerifiedFlagUseCase,
    hasTheDeviceBeenVerifiedUseCase: GetLocalSdkConfigurationUseCase,
    val verifyDeviceIdUseCase: VerifyDeviceIdUseCase,
    val verifyAndSaveDeviceIdUseCase: VerifyAndSaveDeviceIdUseCase,
    val authenticationInfoChangeNotifier: AuthNotifier,
    val startDeviceVerificationBackgroundServiceUseCase: ScheduleDeviceIdVerificationUseCase,
    val unauthorisedDeviceAccessController: Startable,
    val router: NavigationCommandBus,
    val logger: NavigationListener,
) : ActionViewModel() {

    /**
     * This is declared above the init block, so it is already built when init sends to it. The
     * initial AuthorisingScreenState is (true, false, false, null).
     */
    public val viewModelState: AuthorisingScreenViewModel = AuthorisingScreenViewModel(
        viewModelScope,
        AuthorisingScreenState(true, false, false, null),
        LoadAuthorisingStringsFunction(this),
        CheckIfDeviceBindingEnabledFunction(this),
        IsConsentToAuthoriseDeviceGrantedFunction(isConsentToAuthoriseDeviceGrantedUseCase),
        HasDeviceBeenVerifiedFunction(hasTheDeviceBeenVerifiedUseCase),
        VerifyDeviceIdFunction(this),
        VerifyAndSaveDeviceIdFunction(this),
        SaveUserConsentToAuthoriseDeviceFunction(saveConsentToAuthoriseDeviceUseCase),
        StartDeviceVerificationBackgroundServiceFunction(this),
        NavigateToUnauthorisedDeviceScreenFunction(this),
        NavigateToSdkFunction(this),
        logger,
    )

    // Created once so the same instance is registered and later unregistered.
    public val authenticationInfoListener: AuthListener by lazy { createAuthenticationInfoListener() }

    /**
     * Only the lazy delegate calls this, so each view model creates one ReloadListener.
     */
    private fun createAuthenticationInfoListener(): ReloadListener {
        return ReloadListener(this)
    }

    init {
        // TimeoutState is the first state this class sends, and it is sent before the listener is
        // registered.
        viewModelState.send(AuthState2.TimeoutState)
        // The lazy listener is first created here.
        authenticationInfoChangeNotifier.addObserver(authenticationInfoListener)
    }

    public override fun onCleared() {
        // This removes the same instance that init added, before calling super.onCleared().
        authenticationInfoChangeNotifier.removeObserver(authenticationInfoListener)
        super.onCleared()
    }

    override fun onError(throwable: Throwable) {
        // The template inserts the throwable's toString(), so the text reads "Caught exception:
        // <throwable>."
        logger.onConfirmWith("[AuthorisingScreenViewModel]: " + "Caught exception: $throwable.")
        viewModelState.send(AuthState2.EmptyState)
    }
}
