/*
 * Previews GalroTroMain in the IDE preview pane using loading, processing and failed
 * authentication states.
 */
package com.cyralin.ticketing.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.cyralin.ticketing.presentation.main.AuthenticationStatus
import com.cyralin.ticketing.presentation.main.GalroTroUiState

/**
 * Fixed states with no-op callbacks let each branch of GalroTroMain render without a ViewModel or
 * the SDK.
 */
@Composable
@Preview
private fun GalroTroScreenPreviewLoading() {
    GalroTroMain(
        uiState = GalroTroUiState(isLoading = true),
        onNavigateUp = {},
        onRetryClick = {},
    )
}

@Composable
@Preview
private fun GalroTroScreenPreviewProcessing() {
    // PROCESSING matches neither SUCCESSFUL nor FAILED, so unless isBusy is true this preview
    // shows only the empty background surface.
    GalroTroMain(
        uiState = GalroTroUiState(
            authenticationStatus = AuthenticationStatus.PROCESSING,
        ),
        onNavigateUp = {},
        onRetryClick = {},
    )
}

@Composable
@Preview
private fun GalroTroScreenPreviewFailed() {
    // When isBusy is false, FAILED takes the ConnectionError branch, and its retry button does
    // nothing here.
    GalroTroMain(
        uiState = GalroTroUiState(
            isLoading = false,
            authenticationStatus = AuthenticationStatus.FAILED,
        ),
        onNavigateUp = {},
        onRetryClick = {},
    )
}
