package com.cyralin.cityzens.common.authorization

import com.valberex.mancityapp.android.preference.model.LoggedInDetails
import net.openid.appauth.AuthState

/**
 * Each field is read from this AuthState; idToken is its own idToken property.
 */
fun AuthState.toLoggedInDetails() =
    LoggedInDetails(
            isLoggedIn = isLoggedIn(this),
            fullName = getFullName(this),
            profileId = getProfileId(this),
            email = getEmail(this),
            profileImageUrl = getProfileImageUrl(this),
            supporterNumber = getSupporterNumber(this),
            ticketPoints = getTicketPoints(this),
            membership = getMembership(this),
            idToken = idToken
    )
