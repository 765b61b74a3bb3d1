/*
 * Requests an SDK configuration from the remote API with the tenant id and typed token, saves it
 * to the session repository when present, has the config repository fetch its data, and finally
 * calls onDone. Each step runs in its own awaited coroutineScope. A failed remote request is only
 * logged and does not stop the later steps. An exception thrown by either step propagates out of
 * coroutineScope, so onDone is not called.
 */
package app.config

import app.listener.NavigationListener
import app.sdk.SdkConfiguration
import auth2.AuthenticationInfo
import domain.ApiResult
import domain.RemoteApi
import domain.SessionRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ConfigUpdateService(
    private val emeaRepository: RemoteApi,
    private val localRepository: SessionRepository,
    private val languageService: ConfigRepository,
    private val logger: NavigationListener
) : ConfigUpdater {

    override suspend fun refreshConfiguration(info: AuthenticationInfo, onDone: () -> Unit) {
        // The configuration is stored first, then the language data is fetched.
        coroutineScope {
            async {
                updateConfiguration(this@ConfigUpdateService, info)
            }
        }.await()
        coroutineScope {
            async {
                languageService.fetchConfiguration(info)
            }
        }.await()
        onDone()
    }

    /**
     * Maps Success to its payload and any Failure to null, so the caller sees only a configuration
     * or its absence.
     */
    private suspend fun fetchRemoteConfiguration(info: AuthenticationInfo): SdkConfiguration? =
        when (val ticketResponse =
            emeaRepository.fetchTicket(
                info.tenantId,
                info.typedAuthenticationToken
            )) {
            is ApiResult.Success -> ticketResponse.payload
            is ApiResult.Failure -> null
        }

    companion object {
        suspend fun updateConfiguration(
            service: ConfigUpdateService,
            info: AuthenticationInfo
        ) {
            service.logger.onConfirmWith("[SdkConfigurationUpdateService]: Requesting configuration from remote repository.")
            service.fetchRemoteConfiguration(info)?.let { sdkConfiguration ->
                service.logger.onConfirmWith("[SdkConfigurationUpdateService]: Saving new configuration to local repository.")
                service.localRepository.saveConfiguration(sdkConfiguration)
            } ?: service.logger.onCancelWith("[SdkConfigurationUpdateService]: Error executing configuration request.")
        }
    }
}
