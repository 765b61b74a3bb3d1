package auth2

import domain.AuthenticationProvider

/**
 * Takes the AuthenticationProvider as a private constructor dependency.
 */
class LogoutHandler(private val provider: AuthenticationProvider) {

}
