/*
 * One-off screen events: show a retry option, or navigate up.
 */
package com.cyralin.cityzens.feature

sealed interface CityzensEvent {
    data object OnShowRetry : CityzensEvent
    data object OnNavigateUp : CityzensEvent
}
