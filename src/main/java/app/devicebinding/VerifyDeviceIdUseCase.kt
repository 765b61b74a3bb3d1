/*
 * Refreshes the session, then sends the tenant, user, current device id and typed token to the
 * remote api's transferTicket call, and turns the outcome into a VerificationResult. execute runs
 * the refresh and hands its payload to verifyDevice. A failed refresh returns LoadingError without
 * any remote call. verifyDevice separates an HTTP 403 from every other failure, and each branch
 * logs through the listener's confirm or cancel method.
 */
package app.devicebinding

import app.device.DeviceIdSource
import app.listener.NavigationListener
import auth2.AuthenticationInfo
import domain.ApiResult
import domain.AuthenticationProvider
import domain.ErrorResponse
import domain.RemoteApi

/**
 * Maps the session refresh and device verification results to VerificationResult values. Neither failure
 * path throws.
 */
class VerifyDeviceIdUseCase(
    private val authenticationProvider: AuthenticationProvider,
    private val repository: RemoteApi,
    private val deviceIdProvider: DeviceIdSource,
    private val logger: NavigationListener
) {
    suspend fun execute(): VerificationResult {
        return when (val authenticationInfo = authenticationProvider.refreshSession()) {
            is ApiResult.Success -> {
                verifyDevice(authenticationInfo.payload).also {
                    logger.onConfirmWith("[VerifyDeviceIdUseCase]: Calling verifyDeviceId.")
                }
            }
            is ApiResult.Failure -> {
                logger.onCancelWith("[VerifyDeviceIdUseCase]: Couldn't get authentication info.")
                VerificationResult.LoadingError
            }
        }
    }

    /**
     * Public, so a caller that already holds AuthenticationInfo can skip the refresh; the device
     * id is read again on every call.
     */
    suspend fun verifyDevice(authenticationInfo: AuthenticationInfo): VerificationResult {
        return when (
            val result = repository.transferTicket(
                tenantId = authenticationInfo.tenantId,
                userId = authenticationInfo.userId,
                deviceId = deviceIdProvider.getDeviceId(),
                authenticationToken = authenticationInfo.typedAuthenticationToken
            )
        ) {
            is ApiResult.Success -> {
                logger.onConfirmWith("[VerifyDeviceIdUseCase]: Device is successfully verified.")
                VerificationResult.Verified
            }
            is ApiResult.Failure -> {
                val errorText = "Device verification failed with '${result.cause}' error."
                logger.onCancelWith("[VerifyDeviceIdUseCase]: $errorText")

                // Only a BadResponse with httpCode 403 maps to AccessForbidden. A BadResponse with
                // 401, or a cause of any other type, falls through to LoadingError.
                if (result.cause is ErrorResponse.BadResponse && result.cause.httpCode == 403) {
                    logger.onConfirmWith("[VerifyDeviceIdUseCase]: Returning AccessForbidden.")
                    VerificationResult.AccessForbidden
                } else {
                    logger.onConfirmWith("[VerifyDeviceIdUseCase]: Returning LoadingError.")
                    VerificationResult.LoadingError
                }
            }
        }
    }
}
