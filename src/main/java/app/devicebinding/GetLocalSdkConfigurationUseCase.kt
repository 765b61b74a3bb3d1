/*
 * Holds a public session repository and defines no behavior of its own.
 */
package app.devicebinding

import domain.SessionRepository

class GetLocalSdkConfigurationUseCase(
    val localRepository: SessionRepository
)
