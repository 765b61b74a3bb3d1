package com.cyralin.cityzens.common.authorization

import com.valberex.mancityapp.android.preference.model.LoggedInDetails
import net.openid.appauth.AuthState

/**
 * Each field is read from this AuthState, except isTest, which comes from i().
 */
fun AuthState.toLoggedInDetails() =
    LoggedInDetails(
            isLoggedIn = isLoggedIn(this),
            displayName = getFullName(this),
            memberId = getProfileId(this),
            email = getEmail(this),
            pictureUrl = getProfileImageUrl(this),
            supporterId = getSupporterNumber(this),
            ticketRewardsAmount = getTicketPoints(this),
            membershipType = getMembership(this),
            isTest = i()
    )
