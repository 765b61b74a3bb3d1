/*
 * Restarts paging by calling load on the screen's events pager.
 */
package events

private suspend fun resetLambda(
    screen: EventsViewModel,
) {
    screen.eventsPager.load()
}
