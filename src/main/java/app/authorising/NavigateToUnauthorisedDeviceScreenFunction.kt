package app.authorising

import app.events.UnauthorisedDeviceRoute

/**
 * Represents a function to navigate to the Unauthorised Device screen.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the function.
 */
class NavigateToUnauthorisedDeviceScreenFunction(private val viewModel: AuthorisingViewModel) {
    /**
     * Navigates to the Unauthorised Device screen by navigating to "UnauthorisedDevice" screen.
     */
    operator fun invoke() {
        // Used both for a forbidden verification result and for the user pressing back on the
        // authorising screen.
        viewModel.router.emitNavigation(UnauthorisedDeviceRoute.instance)
    }
}
