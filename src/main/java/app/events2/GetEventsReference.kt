/*
 * Callable wrapper that forwards an event id to the view model's getEvents.
 */
package app.events2

internal class GetEventsReference(private val viewModel: EventsViewModel) {

    suspend operator fun invoke(eventId: String) = viewModel.getEvents(eventId)
}
