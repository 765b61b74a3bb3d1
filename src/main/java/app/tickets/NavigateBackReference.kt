/*
 * Navigates back by emitting the shared EmptyRoute instance through the router.
 */
package app.tickets

import app.events.EmptyRoute

class NavigateBackReference(private val viewModel: TicketDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.router.emitNavigation(EmptyRoute.instance)
    }
}
