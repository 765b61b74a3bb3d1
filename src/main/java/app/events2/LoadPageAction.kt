package app.events2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

internal class LoadPageAction(private val viewModel: EventsViewModel) {

    suspend operator fun invoke(eventId: String) {
        // coroutineScope gives access to isActive, so a cancelled caller skips the report.
        coroutineScope {
            // Report the failure only while the scope has not been cancelled.
            if (isActive) {
                // Goes through the store queue rather than calling reduce directly.
                viewModel.store.send(PastEventsUiEvent.ErrorWhileLoading(eventId))
            }
        }
    }
}
