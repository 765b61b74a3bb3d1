package app.tickets

import app.colors.RecallAction

class RecallActionReference(private val viewModel: TicketDetailsViewModel) : (String, RecallAction) -> Unit {
    override fun invoke(ticketId: String, recallAction: RecallAction) {
        // Hands the recall to launchAction. Its outcome reaches the state through
        // RecallTicketLambda's reduce.
        viewModel.launchAction(RecallTicketLambda(recallAction, viewModel, ticketId))
    }
}
