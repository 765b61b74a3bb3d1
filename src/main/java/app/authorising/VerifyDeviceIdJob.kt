package app.authorising

import app.devicebinding.UiState2

/**
 * Represents a job to verify the device ID.
 *
 * @property viewModel The [AuthorisingViewModel2] instance for the job.
 */
class VerifyDeviceIdJob(private val viewModel: AuthorisingViewModel2) {
    /**
     * Verifies the device ID using the [VerifyDeviceIdUseCase].
     */
    suspend operator fun invoke() {
        // UiState2.ErrorState here ends in the SDK via ConfirmedState, LoadingState2 in the
        // unauthorised screen, and EmptyState in the error view.
        viewModel.verifyDeviceIdUseCase.execute().also { result ->
            when (result) {
                UiState2.ErrorState -> {

                    viewModel.viewModelState.send(AuthState2.ConfirmedState)
                }

                UiState2.LoadingState2 -> {

                    viewModel.viewModelState.send(AuthState2.RetryState)

                }

                UiState2.EmptyState -> {
                    viewModel.viewModelState.send(AuthState2.EmptyState)
                }
            }
        }
    }
}
