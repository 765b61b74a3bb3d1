/*
 * Holds the endpoint URLs, client credentials, tenant and optional culture, plus two fixed
 * grant-type strings.
 */
package app.data

internal class ApiConfig(
  val esroUrl: String,
  val apiUrl: String,
  val clientKey: String,
  val clientSecret: String,
  val tenantId: String,
  val cultureName: String? = null,
) {
  internal val tokenGrantType: String = "implicit"
  internal val passwordGrantType: String = "password"
}
