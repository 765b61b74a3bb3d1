/*
 * Maps an AppAuth AuthState to LoggedInDetails, mostly by reading the parsed id token. The token
 * subject becomes the profile id, named additional claims fill the profile strings, and the raw
 * idToken is passed through. A missing token or claim gives null for that field instead of
 * failing, because every lookup is chained with safe calls.
 */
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

// Claims of the parsed id token, named as in IdmUserInfo (the same IDM user info).
private fun claim(authState: AuthState, name: String): String? =
    authState.parsedIdToken?.additionalClaims?.get(name)?.toString()

/**
 * The login flag is the one field not read from the token's contents; it comes from isAuthorized
 * instead.
 */
private fun isLoggedIn(authState: AuthState) = isAuthorized(authState)
private fun getFullName(authState: AuthState) = claim(authState, "name")
/**
 * The profile id is the token's standard subject rather than an additional claim, so it skips
 * claim() and is null when no token was parsed.
 */
private fun getProfileId(authState: AuthState) = authState.parsedIdToken?.subject
private fun getEmail(authState: AuthState) = claim(authState, "email")
private fun getProfileImageUrl(authState: AuthState) = claim(authState, "thumbnailUrl")
private fun getSupporterNumber(authState: AuthState) = claim(authState, "supporterNumber")
/**
 * Claim values are turned into text with toString, so a numeric ticketPoints claim of 120 arrives
 * as "120".
 */
private fun getTicketPoints(authState: AuthState) = claim(authState, "ticketPoints")
private fun getMembership(authState: AuthState) = claim(authState, "membership")
