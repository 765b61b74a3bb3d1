/*
 * Fetches one event's tickets, then reduces the list into presenter state on success or sends a
 * Back event on failure.
 */
package app.tickets

import domain.ApiResult
import kotlinx.coroutines.CoroutineScope

class FetchTicketLambda(
    private val viewModel: TicketDetailsViewModel,
    private val eventId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // State is read after the request returns, so reduce starts from the latest value.
        when (val result = viewModel.eventTicketsUseCase.getEventTickets(eventId, null)) {
            is ApiResult.Success -> viewModel.presenter.reduce(
                viewModel.presenter.stateFlow.value,
                ScreenEvent.TicketsLoaded(result.payload.list),
            )

            is ApiResult.Failure -> viewModel.presenter.send(ScreenEvent.Back)
        }
    }
}
