/*
 * Switches the stored language and fetches configuration for it. A culture equal to the current
 * language ends the call early, so repeated calls do no further work.
 */
package app.sdk

import app.config.ConfigRepository
import app.listener.NavigationListener
import domain.ApiResult
import domain.AuthenticationProvider

class UpdateSdkCultureUseCase(
    private val authenticationProvider: AuthenticationProvider,
    private val languageService: ConfigRepository,
    private val logger: NavigationListener
) {
    suspend fun updateCulture(cultureName: String) {
        if (cultureName == languageService.getLanguage()) {
            logger.onConfirmWith("[UpdateSdkCulture]: Culture name '$cultureName' matches current culture, skipping update.")
            return
        }

        languageService.setLanguage(cultureName)

        logger.onConfirmWith("[UpdateSdkCulture]: Getting authentication info.")
        val result = authenticationProvider.refreshSession()
        // If the session refresh fails, the new language stays saved, but nothing is fetched and
        // no error reaches the caller.
        if (result is ApiResult.Success) {
            logger.onConfirmWith("[UpdateSdkCulture]: Updating captions.")
            languageService.fetchConfiguration(result.payload)
        }
    }
}
