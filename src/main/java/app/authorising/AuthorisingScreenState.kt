package app.authorising

import mvi.UiState2

/**
 * Compose ui state.
 */
data class AuthorisingScreenState(
    val isLoading: Boolean,
    val requestConsent: Boolean,
    val isError: Boolean,
    val strings: AuthorisingCaptions?
) : UiState2
