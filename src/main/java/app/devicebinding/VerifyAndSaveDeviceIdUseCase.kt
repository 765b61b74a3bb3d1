/*
 * Verifies the current device with the remote API and records the outcome locally. verifyDeviceId
 * first refreshes the session. On success it passes the authentication info to
 * verifyAndSaveDeviceId, which submits the tenant, user, device identifier and token, maps the
 * response to Verified, AccessForbidden or LoadingError, and then updates the onboarded flag in
 * the session repository. A forbidden outcome also clears local data when the stored configuration
 * enables device binding. Each step is reported to the navigation listener.
 */
package app.devicebinding

import app.device.DeviceIdSource
import app.listener.NavigationListener
import auth2.AuthenticationInfo
import domain.ApiResult
import domain.AuthenticationProvider
import domain.ErrorResponse
import domain.RemoteApi
import domain.SessionRepository

class VerifyAndSaveDeviceIdUseCase(
    private val isDeviceBindingEnabledUseCase: IsDeviceBindingEnabledUseCase,
    private val authenticationProvider: AuthenticationProvider,
    private val repository: RemoteApi,
    private val deviceIdProvider: DeviceIdSource,
    private val localRepository: SessionRepository,
    private val logger: NavigationListener
) {
    /**
     * When the session refresh fails, this returns LoadingError without ever contacting the
     * verification endpoint.
     */
    suspend fun verifyDeviceId(): VerificationResult {
        return when (val authResult = authenticationProvider.refreshSession()) {
            is ApiResult.Success -> verifyAndSaveDeviceId(authResult.payload)
                .also { logger.onConfirmWith("[VerifyAndSaveDeviceIdUseCase]: Calling verifyAndSaveDeviceId.") }
            is ApiResult.Failure -> {
                logger.onCancelWith("[VerifyAndSaveDeviceIdUseCase]: Couldn't get authentication info.")
                VerificationResult.LoadingError
            }
        }
    }

    private suspend fun verifyAndSaveDeviceId(authenticationInfo: AuthenticationInfo): VerificationResult {
        val response = repository.submitReview(
            tenantId = authenticationInfo.tenantId,
            userId = authenticationInfo.userId,
            deviceIdentifier = deviceIdProvider.getDeviceId(),
            authenticationToken = authenticationInfo.typedAuthenticationToken
        )
        // The first when only classifies the response and logs it; all writes to local state
        // happen in the second when below.
        val result = when (response) {
            is ApiResult.Success -> {
                logger.onConfirmWith("[VerifyAndSaveDeviceIdUseCase]: Device is successfully verified.")
                VerificationResult.Verified
            }
            is ApiResult.Failure -> {
                val errorResponse = response.cause
                logger.onCancelWith("[VerifyAndSaveDeviceIdUseCase]: Device verification failed with '$errorResponse' error.")
                // Only a BadResponse carrying HTTP 403 becomes AccessForbidden; any other failure,
                // such as a 500 or a non-HTTP error, becomes LoadingError.
                if (errorResponse is ErrorResponse.BadResponse && errorResponse.httpCode == 403) {
                    logger.onConfirmWith("[VerifyAndSaveDeviceIdUseCase]: Returning AccessForbidden.")
                    VerificationResult.AccessForbidden
                } else {
                    logger.onConfirmWith("[VerifyAndSaveDeviceIdUseCase]: Returning LoadingError.")
                    VerificationResult.LoadingError
                }
            }
        }
        
        // LoadingError leaves the onboarded flag and local data untouched, so a transient failure
        // does not undo an earlier successful verification.
        return when (result) {
            is VerificationResult.Verified -> {
                localRepository.setOnboarded(true)
                result
            }
            
            is VerificationResult.AccessForbidden -> {
                logger.onConfirmWith("[VerifyAndSaveDeviceIdUseCase]: Setting deviceHasBeenVerified flag to false.")
                localRepository.setOnboarded(false)
                
                // A forbidden device invalidates locally cached data only when binding is enforced
                if (isDeviceBindingEnabledUseCase.isDeviceBindingEnabled()) {
                    logger.onConfirmWith("[VerifyAndSaveDeviceIdUseCase]: Device binding is enabled. Resetting local caches...")
                    localRepository.clearLocalData()
                }
                
                result
            }
            
            else -> result
        }
    }
}
