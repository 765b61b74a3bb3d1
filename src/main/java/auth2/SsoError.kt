/*
 * Sso failures: an unknown one, or one wrapping an ErrorResponse.
 */
package auth2

import domain.ErrorCause
import domain.ErrorResponse

sealed class SsoError : ErrorCause {
    object SsoUnknown : SsoError()
    data class SsoAuthError(val cause : ErrorResponse) : SsoError()
}
