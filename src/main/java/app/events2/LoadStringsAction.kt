/*
 * Fetches the screen strings and applies them by calling reduce directly on the store's current
 * state, without queuing through send.
 */
package app.events2

internal class LoadStringsAction(private val viewModel: EventsViewModel) {

    suspend operator fun invoke() {
        val strings = viewModel.getEventsStrings()
        val event = PastEventsUiEvent.StringsLoaded(strings)
        viewModel.store.reduce(viewModel.store.stateFlow.value, event)
    }
}
