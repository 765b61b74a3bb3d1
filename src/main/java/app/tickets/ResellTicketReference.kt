/*
 * Navigates to ticket resale by emitting, through the view model's router, a TicketDetailsRoute
 * holding TicketResaleRoute and both ids.
 */
package app.tickets

import app.events.TicketDetailsRoute
import app.events.TicketResaleRoute

class ResellTicketReference(private val viewModel: TicketDetailsViewModel) : (String, String) -> Unit {
    override fun invoke(eventId: String, ticketId: String) {
        viewModel.router.emitNavigation(TicketDetailsRoute(TicketResaleRoute, eventId, ticketId))
    }
}
