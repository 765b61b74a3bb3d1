/*
 * Wraps one stored session id and, on each invocation, passes it to the auth repository's ssoAuth
 * call.
 */
package app.data

import auth2.AuthenticationResponse
import domain.ApiResult
import domain.ErrorResponse

internal class TokenLookupLambda(
  private val repository: AuthProviderImpl,
  private val sessionId: String
) {

  suspend operator fun invoke(): ApiResult<AuthenticationResponse, ErrorResponse> =
    repository.authRepository.ssoAuth(sessionId)
}
