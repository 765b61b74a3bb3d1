/*
 * Carries three tokens and an expiry time, each of which may be absent.
 */
package com.valberex.mancityapp.android.modelui.cityzens

data class TokenInfo(
    val idToken: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val expiresAt: Long?
) {
    companion object {
        /**
         * All fields are null, so isValid returns false.
         */
        val Null = TokenInfo(null, null, null, null)
    }
    fun isValid(): Boolean = !idToken.isNullOrEmpty() &&
        !accessToken.isNullOrEmpty() &&
        !refreshToken.isNullOrEmpty() &&
        expiresAt != null
}
