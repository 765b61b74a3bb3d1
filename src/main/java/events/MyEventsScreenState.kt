/*
 * Immutable snapshot of the events screen: the accumulated event list, loading, refresh, error and
 * end-of-list flags, card colour and strings.
 */
package events

import app.eventstrings.EventStrings
import model.MyEventModel
import mvi.UiState2

data class MyEventsScreenState(
    val events: List<MyEventModel>,
    val isLoading: Boolean,
    val isExecutingRefreshing: Boolean,
    val errorMessage: String?,
    val endReached: Boolean,
    val largeCardColor: String?,
    val strings: EventStrings,
) : UiState2
