package app.authorising

import app.devicebinding.VerificationResult

/**
 * Represents a job to verify the device ID.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the job.
 */
class VerifyDeviceIdJob(private val viewModel: AuthorisingViewModel) {
    /**
     * Verifies the device ID using the [VerifyDeviceIdUseCase].
     */
    suspend operator fun invoke() {
        // VerificationResult.Verified here ends in the SDK via ConfirmedState, LoadingState2 in the
        // unauthorised screen, and EmptyState in the error view.
        viewModel.verifyDeviceIdUseCase.execute().also { result ->
            when (result) {
                VerificationResult.Verified -> {

                    viewModel.viewModelState.send(AuthState2.ConfirmedState)
                }

                VerificationResult.AccessForbidden -> {

                    viewModel.viewModelState.send(AuthState2.RetryState)

                }

                VerificationResult.LoadingError -> {
                    viewModel.viewModelState.send(AuthState2.EmptyState)
                }
            }
        }
    }
}
