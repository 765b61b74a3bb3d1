/*
 * Fetches the event strings and reduces them into the store's current state directly.
 */
package events

private suspend fun loadStringsLambda(
    screen: EventsViewModel,
) {
    val strings = screen.getEventsStrings()
    val event = ScreenEvent.StringsLoaded(strings)
    screen.store.reduce(screen.store.stateFlow.value, event)
}
