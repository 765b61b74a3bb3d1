package app.authorising

/**
 * Represents a job to check if device binding is enabled.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the job.
 */
class CheckDeviceBindingEnabledJob(private val viewModel: AuthorisingViewModel) {
    /**
     * Checks if device binding is enabled using the [IsDeviceBindingEnabledUseCase].
     */
    suspend operator fun invoke() {
        // Enabled sends CancelledState, which checks for stored consent; disabled sends
        // RefreshState, which skips consent and verifies and saves the device directly.
        viewModel
            .isDeviceBindingEnabledUseCase
            .isDeviceBindingEnabled()
            .also { isDeviceBindingEnabled ->
                if (isDeviceBindingEnabled) {
                    viewModel.viewModelState.send(
                        AuthState2.CancelledState
                    )
                } else {
                    viewModel.viewModelState.send(
                        AuthState2.RefreshState
                    )
                }
            }
    }
}
