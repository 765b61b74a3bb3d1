/*
 * Immutable value bundling a token, its type, expiry and owning identifiers.
 */
package app.data

internal data class AuthToken(
  val authToken: String,
  val tokenType: String,
  val expiresAt: Long,
  val userId: String,
  val tenantId: String,
  val crmId: String,
)
