package app.authorising

import app.devicebinding.VerificationResult

/**
 * Represents a job to verify and save the device ID.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the job.
 */
class VerifyAndSaveDeviceIdJob(private val viewModel: AuthorisingViewModel) {
    /**
     * Verifies and saves the device ID using the [VerifyAndSaveDeviceIdUseCase].
     */
    suspend operator fun invoke() {
        // ErrorState continues to verifyDeviceId via DeclinedState, LoadingState2 leads to the
        // unauthorised screen, and EmptyState becomes AuthState2.ErrorState.
        viewModel.verifyAndSaveDeviceIdUseCase.verifyDeviceId().also { result ->
            when (result) {
                VerificationResult.Verified -> {
                    viewModel.viewModelState.send(AuthState2.DeclinedState)
                }

                VerificationResult.AccessForbidden -> {
                    viewModel.viewModelState.send(AuthState2.RetryState)
                }

                VerificationResult.LoadingError -> {
                    viewModel.viewModelState.send(AuthState2.ErrorState)
                }
            }
        }
    }
}
