/*
 * Bundles authentication tokens with the user and tenant identifiers.
 */
package auth2

data class AuthenticationInfo(
    val authenticationToken : String,
    val typedAuthenticationToken : String,
    val userId : String,
    val tenantId : String
)
