/*
 * Authentication outcome: a single Success object, or an Error wrapping an
 * AuthenticationErrorCause.
 */
package com.galrotro.emea.sdk

import androidx.annotation.Keep

@Keep
sealed class GalroTroAuthenticationResult {

    @Keep
    object Success : GalroTroAuthenticationResult()

    @Keep
    data class Error(
        val cause: AuthenticationErrorCause
    ) : GalroTroAuthenticationResult()
}
