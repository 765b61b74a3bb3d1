/*
 * Fetches the base hex colour, or its default, and reduces it into the store's current state
 * directly rather than sending an event.
 */
package events

private suspend fun loadLargeCardColorLambda(
    screen: EventsViewModel,
) {
    val colorHex = screen.getSdkConfigurationColourUseCase.getBaseHexColorOrDefault()
    val event = ScreenEvent.LargeCardColorLoaded(colorHex)
    screen.store.reduce(screen.store.stateFlow.value, event)
}
