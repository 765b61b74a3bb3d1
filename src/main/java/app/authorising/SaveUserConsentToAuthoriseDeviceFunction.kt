package app.authorising

import app.devicebinding.SetDeviceVerifiedFlagUseCase

/**
 * Represents a function to save the user's consent to authorise the device.
 *
 * @property useCase The [SetDeviceVerifiedFlagUseCase] providing the local repository.
 */
class SaveUserConsentToAuthoriseDeviceFunction(private val useCase: SetDeviceVerifiedFlagUseCase) {
    /**
     * Saves the user's consent to authorise the device using the [LocalRepository].
     */
    operator fun invoke() {
        useCase.localRepository.clear()
    }
}
