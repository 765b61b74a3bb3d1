/*
 * Holds an access token with its type, expiry and account identifiers.
 */
package auth2

data class AuthenticationResponse(
    val accessToken : String,
    val tokenType : String,
    val expiresIn : Int,
    val userId : String,
    val tenantId : String,
    val crmId : String
)
