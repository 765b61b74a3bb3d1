/*
 * Exposes its session repository, through which other use cases read the stored configuration.
 */
package app.sdk

import domain.SessionRepository

class GetSdkConfigurationUseCase(
    val localRepository: SessionRepository
)
