/*
 * Draws the authorising flow from the view model's state flow and sends user actions back as
 * AuthState2 events. Each new state recomposes the screen, which shows a full-screen loader, the
 * consent screen or the error screen. System back is handled only when a listener is given.
 */
package app.authorising

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose2.GalroTroSdk
import app.di.AppModule
import app.listener.NavigationListener
import app.ui.components.GeneralErrorUi
import app.ui.components.LoadingFullScreen
import consent.ui.RequestConsentScreen
import com.galrotro.emea.sdk.GalroTroSDKBackButtonListener

/**
 * Calls onConfirmWith on the navigation listener before passing the back press to the SDK
 * listener.
 */
fun onBackClicked(listener: GalroTroSDKBackButtonListener) {
    GalroTroSdk.navigationListener.onConfirmWith("System back on AuthorisingScreen is clicked.")
    listener.onBackButtonClicked()
}

@Composable
fun AuthorisingScreen(
    listener: GalroTroSDKBackButtonListener? = null,
    viewModel: AuthorisingViewModel = viewModel(factory = AppModule.routerFactory)
) {
    // collectAsState turns the state flow into Compose state, so each emitted
    // AuthorisingScreenState redraws this function.
    val state by viewModel.viewModelState.stateFlow.collectAsState()

    // Forwards system back presses to the listener, if one is given.
    listener?.let { BackHandler { onBackClicked(it) } }


    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // A local copy lets Kotlin smart-cast it to non-null in the else branch.
        val strings = state.strings
        // Null captions count as loading, so isLoading = false with strings = null still shows the
        // loader.
        when {

            // Loading has top priority.
            state.isLoading || strings == null -> LoadingFullScreen()
            else -> {
                // requestConsent is checked before isError, so consent wins when both are true.
                // With both false, only the empty background Surface is drawn.
                when {

                    // Obtaining user consent.
                    state.requestConsent -> RequestConsentScreen(
                        strings = strings,
                        onConsentGranted = { viewModel.viewModelState.send(AuthState2.IdleState) }
                    )

                    // General error with a retry action.
                    state.isError -> {
                        // The title, description and retry label all come from the loaded
                        // captions.
                        GeneralErrorUi(
                            title = strings.title(),
                            description = strings.description(),
                            buttonLabel = strings.retryLabel(),
                            onRetry = { viewModel.viewModelState.send(AuthState2.ExpiredState) }
                        )
                    }
                }
            }
        }
    }
}
