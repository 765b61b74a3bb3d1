/*
 * Closed set of inputs to the events store: user actions, load-chain steps and loader results. The
 * objects carry no data, while the data classes carry strings, a colour, loaded events, error text
 * or an event id.
 */
package events

import app.eventstrings.EventStrings
import model.MyEventModel
import mvi.UiEvent

sealed class ScreenEvent : UiEvent {
    object StartLoading : ScreenEvent()
    data class StringsLoaded(val strings: EventStrings) : ScreenEvent()
    data class LargeCardColorLoaded(val color: String) : ScreenEvent()
    object LoadEvents : ScreenEvent()
    data class EventsLoaded(val events: List<MyEventModel>) : ScreenEvent()
    data class ErrorWhileLoading(val message: String) : ScreenEvent()
    object LoadMoreEvents : ScreenEvent()
    object EndReached : ScreenEvent()
    object RefreshClicked : ScreenEvent()
    data class EventClicked(val eventId: String) : ScreenEvent()
    object PullToRefresh : ScreenEvent()
    object BuyTicketsClicked : ScreenEvent()
    object OpenPastEvents : ScreenEvent()
}
