/*
 * Events the activity collects from viewModel.events and handles by leaving the screen.
 */
package com.cyralin.whatsnew.presentation.main

sealed interface WhatsNewEvent {

    data object Back : WhatsNewEvent

    data object NavigateTo : WhatsNewEvent
}
