/*
 * Snapshot of the signed-in user's profile and token; every field defaults to false or null, so
 * EMPTY, built from those defaults, stands for the logged-out state.
 */
package com.valberex.mancityapp.android.preference.model

data class LoggedInDetails(
    val isLoggedIn: Boolean = false,
    val fullName: String? = null,
    val profileId: String? = null,
    val email: String? = null,
    val profileImageUrl: String? = null,
    val supporterNumber: String? = null,
    val ticketPoints: String? = null,
    val membership: String? = null,
    val idToken: String? = null
) {
    companion object {
        val EMPTY = LoggedInDetails()
    }
}
