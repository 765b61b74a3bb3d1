/*
 * Every input the past-events store reduces: load results, paging signals, refresh requests and
 * user clicks that lead to navigation.
 */
package app.events2

import app.eventstrings.EventStrings
import model.MyEventModel
import mvi.UiEvent

internal sealed class PastEventsUiEvent : UiEvent {
    object Initialize : PastEventsUiEvent()
    data class StringsLoaded(val strings: EventStrings) : PastEventsUiEvent()
    object LoadPastEvents : PastEventsUiEvent()
    data class EventsLoaded(val events: List<MyEventModel>) : PastEventsUiEvent()
    /**
     * Its text becomes the state's errorMessage.
     */
    data class ErrorWhileLoading(val message: String) : PastEventsUiEvent()
    object ScrolledToEnd : PastEventsUiEvent()
    /**
     * Signals that no further pages exist, which stops ScrolledToEnd from loading more.
     */
    object EndReached : PastEventsUiEvent()
    object PullToRefresh : PastEventsUiEvent()
    object RefreshClicked : PastEventsUiEvent()
    data class EventClicked(val eventId: String) : PastEventsUiEvent()
    object BuyTicketsClicked : PastEventsUiEvent()
    object BackClicked : PastEventsUiEvent()
}
