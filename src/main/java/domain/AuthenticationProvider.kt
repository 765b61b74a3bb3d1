/*
 * Suspending contract for login, token authentication and session refresh; only refresh returns
 * AuthenticationInfo and may fail with any ErrorCause.
 */
package domain

import auth2.AuthenticationInfo

interface AuthenticationProvider {
    suspend fun loginWithCredentials(userName : String, password : String) : ApiResult<Unit, ErrorResponse>
    suspend fun refreshSession() : ApiResult<AuthenticationInfo, ErrorCause>
    suspend fun authenticate(token : String) : ApiResult<Unit, ErrorResponse>
}
