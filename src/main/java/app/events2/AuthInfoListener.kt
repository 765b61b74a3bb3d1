/*
 * Listens for authentication changes and refreshes the past-events screen when credentials update;
 * clearing them is ignored.
 */
package app.events2

import analytics.AuthListener

class AuthInfoListener(private val viewModel: EventsViewModel) : AuthListener {
    override fun onAuthCleared() {
        // Do nothing.
    }
  
    override fun onAuthUpdated() {
        viewModel.logger.log("[PastEventsScreen]: Received authentication info update, refreshing screen.")
        viewModel.store.send(PastEventsUiEvent.PullToRefresh)
    }

}
