package com.valberex.mancityapp.android.preference.model

/**
 * The signed-in user's profile, stored as JSON (encrypted) by McUserPreferences. Every field
 * defaults, so Gson leaves absent fields at their defaults.
 */
data class UserProfile(
    val id: String = "",
    val fullName: String = "",
    val email: String = "",
    val thumbnailUrl: String = "",
    val supporterNumber: String = "",
    val ticketPoints: String = "",
    val membership: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = "",
    val ticketingAccountId: String? = null,
    val userToken: String? = null
) {
    /** A stored profile with an id belongs to a signed-in user. */
    val isLoggedIn: Boolean get() = id.isNotEmpty()

    val userId: String get() = id

    val guid: String get() = id

    val name: String get() = fullName

    val aboutFullName: String get() = fullName
}
