/*
 * Shows a full-screen area whose content follows the GalroTroViewModel's authentication state: a
 * loading indicator while busy, the GalroTro SDK page after authentication succeeds, or a retry
 * error view after it fails. GalroTroScreen collects the ViewModel's uiState and calls logout once
 * on entry. It then passes the state, a retry callback and a navigate-up callback to the stateless
 * GalroTroMain, which is the only place that picks the branch.
 */
package com.cyralin.ticketing.presentation.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CitySurface
import com.cyralin.common.component.CityLoadingIndicator as loadingIndicator
import com.cyralin.common.component.error.ConnectionErrorImageWithRetry
import com.cyralin.ticketing.presentation.main.AuthenticationStatus
import com.cyralin.ticketing.presentation.main.GalroTroUiState
import com.cyralin.ticketing.presentation.main.GalroTroViewModel
import com.galrotro.emea.sdk.GalroTroPage
import com.galrotro.emea.sdk.GalroTroSDKBackButtonListener
import org.koin.androidx.compose.koinViewModel

@Composable
fun ConnectionError(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    ConnectionErrorImageWithRetry(
        modifier = modifier.fillMaxSize(),
        onRetry = onRetryClick,
    )
}

@Composable
fun GalroTroMain(
    uiState: GalroTroUiState,
    modifier: Modifier = Modifier,
    colors: CityAppColors = CityTheme.colors,
    onNavigateUp: () -> Unit,
    onRetryClick: () -> Unit,
) {
    CitySurface(
        modifier = modifier.fillMaxSize(),
        color = colors.background.primary,
        content = {
            if (uiState.isBusy) {
                loadingIndicator(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.CenterHorizontally),
                )
            } else {
                // This is only checked when isBusy is false. Any status other than SUCCESSFUL or
                // FAILED, such as PROCESSING, leaves the surface showing only its background
                // colour.
                when (uiState.authenticationStatus) {
                    AuthenticationStatus.SUCCESSFUL -> GalroTroSDKPage(onNavigateUp)
                    AuthenticationStatus.FAILED -> ConnectionError(modifier, onRetryClick)
                    else -> Unit
                }
            }
        },
    )
}

@Composable
fun GalroTroSDKPage(onNavigateUp: () -> Unit) {
    // Wraps the plain onNavigateUp lambda in the SDK's listener interface, so pressing back inside
    // the SDK page calls the caller's onNavigateUp.
    GalroTroPage(
        object : GalroTroSDKBackButtonListener {
            override fun onBackButtonClicked() {
                onNavigateUp()
            }
        },
    )
}

@Composable
fun GalroTroScreen(
    modifier: Modifier = Modifier,
    model: GalroTroViewModel = koinViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state that is emitted
    // recomposes GalroTroMain.
    val state by model.uiState.collectAsStateWithLifecycle()
    
    // Keyed on Unit, so logout runs once when the screen enters composition and not again on later
    // recompositions.
    LaunchedEffect(Unit) {
        model.logout()
    }

    GalroTroMain(
        uiState = state,
        modifier = modifier,
        onNavigateUp = onNavigateUp,
        onRetryClick = model::retry,
    )
}
