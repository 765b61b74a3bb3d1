/*
 * Screen state with defaults: empty label, hidden section, logged out, no subscription.
 */
package com.valberex.mancityapp.android.mdc.viewmodel

data class UiState(
    val cityPlusButtonLabel: String = "",
    val isCityPlusSectionVisible: Boolean = false,
    val isUserLoggedIn: Boolean = false,
    val userHasSubscription: Boolean = false
)
