/*
 * Sealed set of reasons authentication can fail; two carry no data, while Unexpected carries a
 * nullable message and BadResponse pairs a status code with one.
 */
package com.galrotro.emea.sdk

import androidx.annotation.Keep

@Keep
sealed class AuthenticationErrorCause {
    @Keep
    object NoInternetConnection : AuthenticationErrorCause()

    @Keep
    object RequestTimedOut : AuthenticationErrorCause()

    @Keep
    class Unexpected(val message: String?) : AuthenticationErrorCause()

    /**
     * The code is the response status; message may be null.
     */
    @Keep
    class BadResponse(val code: Int, val message: String?) : AuthenticationErrorCause()

}
