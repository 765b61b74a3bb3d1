package domain

import auth2.AuthenticationResponse

/**
 * The sign-in calls to the ticketing API as AuthProviderImpl makes them (ItemDataSource.java is the
 * same interface as compiled Kotlin).
 */
interface ItemDataSource {
    suspend fun ssoAuth(ssoToken: String): ApiResult<AuthenticationResponse, ErrorResponse>

    suspend fun login(username: String, password: String): ApiResult<AuthenticationResponse, ErrorResponse>
}
