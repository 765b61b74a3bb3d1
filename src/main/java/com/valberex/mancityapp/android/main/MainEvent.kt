/*
 * Because the interface is sealed, a when over MainEvent covers five cases: OnForceUpdate and
 * OnOpenCitizensWidget carry a string, and the other three carry nothing.
 */
package com.valberex.mancityapp.android.main

/**
 * One-time events that MainActivityViewModel sends to MainActivity.
 */
sealed interface MainEvent {
    data object OnAutoTimeError : MainEvent
    data class OnForceUpdate(val message: String) : MainEvent
    data object OnAuthenticationRequested : MainEvent
    data object AuthorizationError : MainEvent
    data class OnOpenCitizensWidget(val id: String) : MainEvent
}
