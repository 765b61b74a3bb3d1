/*
 * Closed set of network and API failures, so a when over ErrorResponse can be exhaustive without
 * an else branch.
 */
package domain

// Specific error classes extending the base class
sealed class ErrorResponse : ErrorCause {
    object Offline : ErrorResponse()
    data class BadResponse(val httpCode: Int, val message : String?, val apiErrorCode : String?) : ErrorResponse()
    object Unavailable : ErrorResponse()
    object Timeout : ErrorResponse()
    data class Unknown(val message : String? = null) : ErrorResponse()
}
