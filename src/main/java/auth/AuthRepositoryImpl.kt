/*
 * Adapts AuthRepository onto the injected handlers. Each method calls its handler's provider and
 * converts the returned ApiResult into a GalroTroAuthenticationResult, mapping each ErrorResponse
 * case to an AuthenticationErrorCause. The methods share no state and need no call order. Their
 * error mappings are written out twice and match line for line.
 */
package auth

import com.galrotro.emea.sdk.AuthenticationErrorCause.BadResponse
import com.galrotro.emea.sdk.AuthenticationErrorCause.NoInternetConnection
import com.galrotro.emea.sdk.AuthenticationErrorCause.RequestTimedOut
import com.galrotro.emea.sdk.AuthenticationErrorCause.Unexpected
import com.galrotro.emea.sdk.GalroTroAuthenticationResult
import domain.ApiResult
import domain.ErrorResponse
import auth2.LoginHandler as AuthenticateWithTokenUseCase
import auth2.LogoutHandler as AuthenticateWithUsernamePasswordUseCase

class AuthRepositoryImpl(
    private val authenticateWithUsernamePasswordUseCase: AuthenticateWithUsernamePasswordUseCase,
    private val authenticateWithTokenUseCase: AuthenticateWithTokenUseCase
) : AuthRepository {

    override suspend fun authenticateWithToken(token: String): GalroTroAuthenticationResult =
        authenticateWithTokenUseCase.provider.authenticate(token)
            .let { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> GalroTroAuthenticationResult.Success
                    is ApiResult.Failure -> GalroTroAuthenticationResult.Error(
                        when (val cause = apiResult.cause) {
                            is ErrorResponse.BadResponse -> BadResponse(cause.httpCode, cause.message)
                            is ErrorResponse.Offline -> Unexpected("SDK invalid request")
                            is ErrorResponse.Timeout -> RequestTimedOut
                            is ErrorResponse.Unavailable -> NoInternetConnection
                            is ErrorResponse.Unknown -> Unexpected(cause.message)

                        }
                    )
                }

            }

    /**
     * Applies the same ErrorResponse mapping as authenticateWithToken, here to the result of
     * loginWithCredentials.
     */
    override suspend fun authenticateWithUsernamePassword(
        userName: String,
        password: String
    ): GalroTroAuthenticationResult =
        authenticateWithUsernamePasswordUseCase.provider.loginWithCredentials(userName, password)
            .let { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> GalroTroAuthenticationResult.Success
                    is ApiResult.Failure -> GalroTroAuthenticationResult.Error(
                        when (val cause = apiResult.cause) {
                            is ErrorResponse.BadResponse -> BadResponse(cause.httpCode, cause.message)
                            is ErrorResponse.Offline -> Unexpected("SDK invalid request")
                            is ErrorResponse.Timeout -> RequestTimedOut
                            is ErrorResponse.Unavailable -> NoInternetConnection
                            is ErrorResponse.Unknown -> Unexpected(cause.message)
                        }
                    )
                }
            }

}
