/*
 * Defines the events AuthorisingViewModel receives as a sealed set of singleton objects, plus
 * StringsLoaded, which carries captions. AuthorisingScreen sends IdleState when consent is granted
 * and ExpiredState on retry.
 */
package app.authorising

import mvi.UiEvent

/**
 * Events sent to [AuthorisingViewModel].
 * @see AuthorisingViewModel
 */
sealed class AuthState2 : UiEvent {
    object LoadingState2: AuthState2()
    object IdleState: AuthState2()
    object ErrorState: AuthState2()
    object EmptyState: AuthState2()
    object RetryState: AuthState2()
    object RefreshState: AuthState2()
    object CancelledState: AuthState2()
    object ConfirmedState: AuthState2()
    object DeclinedState: AuthState2()
    object TimeoutState: AuthState2()
    object OfflineState: AuthState2()
    object ExpiredState: AuthState2()
    object CompletedState: AuthState2()
    /**
     * Unlike the object events, this one carries data, and equality compares its captions.
     */
    data class StringsLoaded(val strings: AuthorisingCaptions): AuthState2()

    object DismissedState: AuthState2()
    object UnknownState: AuthState2()
}
