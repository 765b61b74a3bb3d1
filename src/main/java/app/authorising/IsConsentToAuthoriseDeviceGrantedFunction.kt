package app.authorising

import app.devicebinding.ClearLocalCacheUseCase

/**
 * Represents a function to check if consent to authorise the device is granted.
 *
 * @property useCase The [ClearLocalCacheUseCase] providing the local repository.
 */
class IsConsentToAuthoriseDeviceGrantedFunction(private val useCase: ClearLocalCacheUseCase) {
    /**
     * Checks if the consent to authorise the device is granted using the [LocalRepository].
     *
     * @return `true` if consent is granted, `false` otherwise.
     */
    operator fun invoke(): Boolean {
        // Reads the flag from the use case's localRepository; the clear cache use case itself is
        // never run.
        return useCase.localRepository.isSignedIn()
    }
}
