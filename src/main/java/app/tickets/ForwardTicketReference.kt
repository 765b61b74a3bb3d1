/*
 * Navigates to ticket forwarding by emitting, through the view model's router, a
 * TicketDetailsRoute holding TicketForwardRoute and both ids.
 */
package app.tickets

import app.events.TicketDetailsRoute
import app.events.TicketForwardRoute

class ForwardTicketReference(private val viewModel: TicketDetailsViewModel) : (String, String) -> Unit {
    override fun invoke(eventId: String, ticketId: String) {
        viewModel.router.emitNavigation(TicketDetailsRoute(TicketForwardRoute, eventId, ticketId))
    }
}
