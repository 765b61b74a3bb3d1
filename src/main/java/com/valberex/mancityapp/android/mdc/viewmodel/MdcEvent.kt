/*
 * Events for the screen: plain signals plus two that carry a login flag or a video id.
 */
package com.valberex.mancityapp.android.mdc.viewmodel

sealed interface MdcEvent {
    data object AuthorizationError : MdcEvent
    data object AutoTimeError : MdcEvent
    data object ResumePlayer : MdcEvent
    data class SignIn(val isUserLoggedIn: Boolean) : MdcEvent
    data class UpdateVideoPlayer(val videoId: String) : MdcEvent
}
