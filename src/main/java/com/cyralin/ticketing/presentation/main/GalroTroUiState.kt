/*
 * Immutable UI snapshot the view model emits; it starts loading and IDLE, so isBusy begins true.
 */
package com.cyralin.ticketing.presentation.main

data class GalroTroUiState(
    val isLoading: Boolean = true,
    val authenticationStatus: AuthenticationStatus = AuthenticationStatus.IDLE,
) {
    val isBusy: Boolean
        get() = isLoading || authenticationStatus == AuthenticationStatus.PROCESSING
}
