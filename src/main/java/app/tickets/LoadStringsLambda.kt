/*
 * Suspend action that loads the screen strings from the view model and reduces them into the
 * presenter's current state.
 */
package app.tickets

import kotlinx.coroutines.CoroutineScope

class LoadStringsLambda(private val viewModel: TicketDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val strings = viewModel.eventDetailsStrings()
        viewModel.presenter.reduce(
            viewModel.presenter.stateFlow.value,
            ScreenEvent.StringsLoaded(strings),
        )
    }
}
