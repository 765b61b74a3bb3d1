/*
 * Immutable snapshot of the past-events screen: accumulated events, loading and refresh flags, an
 * optional error, an end-of-list marker and strings.
 */
package app.events2

import app.eventstrings.EventStrings
import model.MyEventModel
import mvi.UiState2

data class PastEventsScreenState(
    val events: List<MyEventModel>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val errorMessage: String?,
    val endReached: Boolean,
    val strings: EventStrings
) : UiState2
