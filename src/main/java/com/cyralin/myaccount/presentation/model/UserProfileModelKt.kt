package com.cyralin.myaccount.presentation.model

import com.valberex.mancityapp.android.preference.model.UserProfile

/**
 * UserProfile.isLoggedIn is stored as ticketingIsLoggedIn.
 */
fun UserProfile.toUserProfileModel() = UserProfileModel(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    ticketingAccountId = ticketingAccountId,
    ticketingIsLoggedIn = isLoggedIn,
    phone = phone
)
