package app.authorising

/**
 * Represents a function to check if device binding is enabled.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the function.
 */
class CheckIfDeviceBindingEnabledFunction(private val viewModel: AuthorisingViewModel) {
    /**
     * Launches the check; its answer returns as CancelledState or RefreshState.
     */
    operator fun invoke() {
        viewModel.launchAction {
            CheckDeviceBindingEnabledJob(viewModel)()
        }
    }
}
