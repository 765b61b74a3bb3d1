package app.text

import app.devicebinding.VerificationResult
import app.events.MyEventsRoute

internal class DeviceVerifier(private val viewModel: UnauthorisedViewModel) {

    /**
     * On the non-error path this suspends for the whole 15-second window before returning.
     */
    suspend operator fun invoke() {

        val state = viewModel.verifyAndSaveDeviceIdUseCase.verifyDeviceId()
        if (state == VerificationResult.Verified) {
            viewModel.router.emitNavigation(MyEventsRoute.instance)
        } else {
            // Otherwise keep the loading flag on for 15 seconds, then turn it off
            viewModel.hideLoadingAfterDelay()
        }
    }
}
