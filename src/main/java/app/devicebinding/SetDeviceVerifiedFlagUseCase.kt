package app.devicebinding

import domain.SessionRepository

/**
 * Keeps the session repository private as its only dependency.
 */
class SetDeviceVerifiedFlagUseCase(
    private val localRepository: SessionRepository
)
