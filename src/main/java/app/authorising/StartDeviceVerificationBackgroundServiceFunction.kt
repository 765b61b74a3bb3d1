package app.authorising

/**
 * Represents a function to start the device verification background service.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the function.
 */
class StartDeviceVerificationBackgroundServiceFunction(private val viewModel: AuthorisingViewModel) {
    /**
     * Starts the device verification background service using the [StartDeviceVerificationBackgroundServiceUseCase].
     */
    operator fun invoke() {
        viewModel.startDeviceVerificationBackgroundServiceUseCase.apply {
            service.logger.log("[DeviceIdVerificationBackgroundService]: Starting!.")
            // The verification task observes authentication info changes from here on; the access
            // controller is started only after it is registered.
            service.authenticationInfoChangeNotifier.addObserver(service.verificationTask.value)
            viewModel.unauthorisedDeviceAccessController.start()
        }
    }
}
