/*
 * Requests data for one event through shouldShowBarcodes, then reduces a success payload into
 * presenter state as EventLoaded or sends Retry on failure.
 */
package app.tickets

import domain.ApiResult
import kotlinx.coroutines.CoroutineScope

class TicketResultLambda(
    private val viewModel: TicketDetailsViewModel,
    private val eventId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike FetchTicketLambda, failure here sends Retry rather than Back.
        when (val result = viewModel.userEventDetailsHeaderUseCase.shouldShowBarcodes(eventId)) {
            is ApiResult.Success -> viewModel.presenter.reduce(
                viewModel.presenter.stateFlow.value,
                ScreenEvent.EventLoaded(result.payload),
            )

            is ApiResult.Failure -> viewModel.presenter.send(ScreenEvent.Retry)
        }
    }
}
