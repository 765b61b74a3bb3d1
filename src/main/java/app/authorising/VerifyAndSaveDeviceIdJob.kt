package app.authorising

import app.devicebinding.UiState2

/**
 * Represents a job to verify and save the device ID.
 *
 * @property viewModel The [AuthorisingViewModel2] instance for the job.
 */
class VerifyAndSaveDeviceIdJob(private val viewModel: AuthorisingViewModel2) {
    /**
     * Verifies and saves the device ID using the [VerifyAndSaveDeviceIdUseCase].
     */
    suspend operator fun invoke() {
        // ErrorState continues to verifyDeviceId via DeclinedState, LoadingState2 leads to the
        // unauthorised screen, and EmptyState becomes AuthState2.ErrorState.
        viewModel.verifyAndSaveDeviceIdUseCase.verifyDeviceId().also { result ->
            when (result) {
                UiState2.ErrorState -> {
                    viewModel.viewModelState.send(AuthState2.DeclinedState)
                }

                UiState2.LoadingState2 -> {
                    viewModel.viewModelState.send(AuthState2.RetryState)
                }

                UiState2.EmptyState -> {
                    viewModel.viewModelState.send(AuthState2.ErrorState)
                }
            }
        }
    }
}
