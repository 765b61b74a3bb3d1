package app.tickets

import app.colors.TicketAction
import domain.ApiResult
import kotlinx.coroutines.CoroutineScope

class RecallTicketLambda(
    private val recallAction: TicketAction,
    private val viewModel: TicketDetailsViewModel,
    private val ticketId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each TicketAction calls its own use case. The when has no else branch, so every action
        // needs a mapping here.
        val result = when (recallAction) {
            TicketAction.Resale -> viewModel.withdrawTicketResaleUseCase.fetchTicket(ticketId)
            TicketAction.Distribution -> viewModel.recallTicketDistributionUseCase.getEmeaTickets(ticketId)
        }
        // Both outcomes carry recallAction, so the state can tell which request succeeded or
        // failed.
        val action = when (result) {
            is ApiResult.Success -> ScreenEvent.RecallRequestSucceeded(recallAction)
            is ApiResult.Failure -> ScreenEvent.RecallRequestFailed(recallAction)
        }
        viewModel.presenter.reduce(viewModel.presenter.stateFlow.value, action)
    }
}
