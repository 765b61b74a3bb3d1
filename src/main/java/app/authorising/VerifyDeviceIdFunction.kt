package app.authorising

/**
 * Represents a function to verify the device ID.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the function.
 */
class VerifyDeviceIdFunction(private val viewModel: AuthorisingViewModel) {
    /**
     * Verifies the device ID by launching a [VerifyDeviceIdJob] using the provided [viewModel].
     */
    operator fun invoke() {
        // Launches the job; its result returns as ConfirmedState, RetryState or EmptyState.
        viewModel.launchAction {
            VerifyDeviceIdJob(viewModel)()
        }
    }
}
