package domain

import auth2.AuthenticationInfo

/**
 * Each operation reports failure through ApiResult carrying an ErrorResponse value.
 */
interface AuthenticationProvider {
    suspend fun loginWithCredentials(userName : String, password : String) : ApiResult<AuthenticationInfo, ErrorResponse>
    suspend fun refreshSession() : ApiResult<AuthenticationInfo, ErrorResponse>
    suspend fun authenticate(token : String) : ApiResult<AuthenticationInfo, ErrorResponse>
}
