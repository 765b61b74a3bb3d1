package app.authorising

import app.events.MyEventsRoute

/**
 * Represents a function to navigate to the SDK screen.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the function.
 */
class NavigateToSdkFunction(private val viewModel: AuthorisingViewModel) {
    /**
     * Navigates to the SDK screen by navigating to "MyEvents" screen.
     */
    operator fun invoke() {
        // In the reducer this runs only from OfflineState, after the background service is
        // started.
        viewModel.router.emitNavigation(MyEventsRoute.instance)
    }
}
