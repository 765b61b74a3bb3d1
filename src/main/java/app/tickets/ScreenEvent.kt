/*
 * Inputs to the screen's MVI handling, sealed so that a `when` over ScreenEvent can cover every
 * case. Events without a payload are singleton objects, and all the others are data classes that
 * compare by value.
 */
package app.tickets

import app.colors.TicketAction
import app.tickets2.UserTicket
import app.events3.UserEventDetailsHeader
import mvi.UiEvent

sealed class ScreenEvent : UiEvent {
    object Refresh : ScreenEvent()
    data class EventLoaded(val eventDetails: UserEventDetailsHeader) : ScreenEvent()
    data class TicketsLoaded(val tickets: List<UserTicket>) : ScreenEvent()
    data class StringsLoaded(val strings: Strings) : ScreenEvent()
    object Retry : ScreenEvent()


    // Menu
    data class Forward(val ticketIndex: Int) : ScreenEvent()
    data class Donate(val ticketIndex: Int) : ScreenEvent()
    data class Resell(val ticketIndex: Int) : ScreenEvent()
    data class Distribute(val ticketIndex: Int) : ScreenEvent()

    data class OpenTicketInfo(val ticketIndex: Int) : ScreenEvent()
    data class OpenExpandedTickets(val initialTicketIndex: Int) : ScreenEvent()
    /**
     * Holds the same barcode and openTicketIndex pair that ScreenState.FullScreenBarcode stores.
     */
    data class OpenFullscreenBarcode(val barcode: String, val openTicketIndex: Int) : ScreenEvent()
    object Back : ScreenEvent()
    object Dismiss : ScreenEvent()


    // TicketAction
    data class RecallRequestClicked(val ticketId: String, val action: TicketAction) : ScreenEvent()
    data class RecallRequestConfirmed(val action: TicketAction) : ScreenEvent()
    data class RecallRequestSucceeded(val action: TicketAction) : ScreenEvent()
    data class RecallRequestFailed(val action: TicketAction) : ScreenEvent()

    /**
     * Carries the event id and the EventScreenMode that ScreenState.Initial keeps as its mode.
     */
    data class Load(val eventId: String, val mode: EventScreenMode) : ScreenEvent()
}
