/*
 * Navigates to ticket distribution by emitting, through the view model's router, a
 * TicketDetailsRoute holding TicketDistributionRoute and both ids.
 */
package app.tickets

import app.events.TicketDetailsRoute
import app.events.TicketDistributionRoute

class DistributeTicketReference(private val viewModel: TicketDetailsViewModel) : (String, String) -> Unit {
    override fun invoke(eventId: String, ticketId: String) {
        viewModel.router.emitNavigation(TicketDetailsRoute(TicketDistributionRoute, eventId, ticketId))
    }
}
