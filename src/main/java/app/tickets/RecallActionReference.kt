/*
 * Starts a RecallTicketLambda for the given ticket and action through the view model's
 * launchAction.
 */
package app.tickets

import app.colors.TicketAction

class RecallActionReference(private val viewModel: TicketDetailsViewModel) : (String, TicketAction) -> Unit {
    override fun invoke(ticketId: String, recallAction: TicketAction) {
        viewModel.launchAction(RecallTicketLambda(recallAction, viewModel, ticketId))
    }
}
