package app.authorising

import app.devicebinding.GetLocalSdkConfigurationUseCase

/**
 * Represents a function to check if the device has been verified.
 *
 * @property useCase The [GetLocalSdkConfigurationUseCase] providing the local repository.
 */
class HasDeviceBeenVerifiedFunction(private val useCase: GetLocalSdkConfigurationUseCase) {
    /**
     * Checks if the device has been verified using the [LocalRepository].
     *
     * @return `true` if the device has been verified, `false` otherwise.
     */
    operator fun invoke(): Boolean {
        // Synchronous repository read; decides whether a failed verify-and-save still navigates to
        // the SDK.
        return useCase.localRepository.isOnboarded()
    }
}
