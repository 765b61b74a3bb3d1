/*
 * Screen states as a sealed hierarchy. Every variant must supply strings, so the text set travels
 * with whichever state is current. Because the variants are data classes, a copy can change one
 * field and keep the others.
 */
package app.tickets

import app.event.EventDetailsModel
import app.event.EventTicketModel
import tickets.expanded.model.ExpandedTicketModel
import tickets.expanded.model.ExpandedTicketsEventDetails
import mvi.UiState2

sealed class ScreenState : UiState2 {

    abstract val strings: Strings

    /**
     * Tickets and ticketsErrorMessage are both nullable, so an Initial can exist without a ticket
     * list.
     */
    data class Initial(
        val mode: EventScreenMode,
        val eventDetails: EventDetailsModel,
        val tickets: List<EventTicketModel>?,
        val ticketsErrorMessage: String?,
        val selectedTicketIndex: Int,
        override val strings: Strings,
    ) : ScreenState()

    /**
     * Unlike Initial, Expanded needs a non-null ticket list and uses its own event-details type.
     */
    data class Expanded(
        val eventDetails: ExpandedTicketsEventDetails,
        val tickets: List<ExpandedTicketModel>,
        val selectedTicketIndex: Int,
        override val strings: Strings,
    ) : ScreenState()

    data class FullScreenBarcode(
        val barcode: String,
        val openTicketIndex: Int,
        override val strings: Strings,
    ) : ScreenState()

    /**
     * Loading carries nothing but strings.
     */
    data class Loading(override val strings: Strings) : ScreenState()
}
