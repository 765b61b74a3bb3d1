/*
 * Reacts to authentication changes: an update logs a message and sends a pull-to-refresh event to
 * the screen's store, while clearing does nothing.
 */
package events

import analytics.AuthListener

internal class AuthenticationListener(
    private val screen: EventsViewModel,
) : AuthListener {

    override fun onAuthUpdated() {
        screen.logger.log("[MyEventsScreen]: Received authentication info update, refreshing screen.")
        screen.store.send(ScreenEvent.PullToRefresh)
    }

    override fun onAuthCleared() = Unit
}
