package com.cyralin.myaccount.presentation.model

/**
 * Profile data shown on the account screen.
 */
data class UserProfileModel(
    val id: String = "",
    val name: String = "",
    val email: String = "",
    val imageUrl: String = "",
    val phone: String = "",
    val nickname: String = "",
    val membership: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val ticketingAccountId: String? = null,
    val ticketingIsLoggedIn: Boolean = false
) {
    val isLoggedIn: Boolean get() = ticketingIsLoggedIn
}

fun UserProfileModel?.isNotNullAndLoggedIn(): Boolean = this != null && isLoggedIn
