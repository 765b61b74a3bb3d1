/*
 * Lists the user actions and error states that the account screen can report, with an external
 * link carrying its url.
 */
package com.cyralin.myaccount.presentation

sealed interface MyAccountEvent {
    data class OpenLinkExternal(val url: String) : MyAccountEvent

    data object Register : MyAccountEvent
    data object Settings : MyAccountEvent
    data object Cityzens : MyAccountEvent
    data object GalroTro : MyAccountEvent
    data object Back : MyAccountEvent
    data object AuthorizationError : MyAccountEvent
    data object AutoTimeError : MyAccountEvent
    data object SigIn : MyAccountEvent
}
