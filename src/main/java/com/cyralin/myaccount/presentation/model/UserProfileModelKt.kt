/*
 * Copies a stored UserProfile into the presentation model, renaming fullName to name, thumbnailUrl
 * to imageUrl and isLoggedIn to ticketingIsLoggedIn.
 */
package com.cyralin.myaccount.presentation.model

import com.valberex.mancityapp.android.preference.model.UserProfile

fun UserProfile.toUserProfileModel() = UserProfileModel(
    id = id,
    name = fullName,
    imageUrl = thumbnailUrl,
    membership = membership,
    firstName = firstName,
    lastName = lastName,
    email = email,
    ticketingAccountId = ticketingAccountId,
    ticketingIsLoggedIn = isLoggedIn,
    phone = phone
)
