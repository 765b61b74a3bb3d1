package auth2

import domain.AuthenticationProvider

/**
 * Holds the AuthenticationProvider that AuthRepositoryImpl calls.
 */
class LogoutHandler(val provider: AuthenticationProvider) {

}
