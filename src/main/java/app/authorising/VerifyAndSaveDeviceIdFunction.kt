package app.authorising

/**
 * Represents a function to verify and save the device ID.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the function.
 */
class VerifyAndSaveDeviceIdFunction(private val viewModel: AuthorisingViewModel) {
    /**
     * Verifies and saves the device ID by launching a [VerifyAndSaveDeviceIdJob] using the provided [viewModel].
     */
    operator fun invoke() {
        // Launches the job; its result returns as DeclinedState, RetryState or ErrorState.
        viewModel.launchAction(
            action = { VerifyAndSaveDeviceIdJob(viewModel)() }
        )
    }
}
