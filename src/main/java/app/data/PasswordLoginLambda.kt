package app.data

import auth2.AuthenticationResponse
import domain.ApiResult
import domain.ErrorResponse

internal class PasswordLoginLambda(
  private val repository: AuthProviderImpl,
  private val username: String, private val password: String,
) {

  /**
   * Every call passes the same stored username and password to login, and no result is cached.
   */
  suspend operator fun invoke(): ApiResult<AuthenticationResponse, ErrorResponse> =
    repository.authRepository.login(username, password)
}
