/*
 * Navigates to ticket donation by emitting, through the view model's router, a TicketDetailsRoute
 * holding TicketDonationRoute and both ids.
 */
package app.tickets

import app.events.TicketDetailsRoute
import app.events.TicketDonationRoute

class DonateTicketReference(private val viewModel: TicketDetailsViewModel) : (String, String) -> Unit {
    override fun invoke(eventId: String, ticketId: String) {
        viewModel.router.emitNavigation(TicketDetailsRoute(TicketDonationRoute, eventId, ticketId))
    }
}
