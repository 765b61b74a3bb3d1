/*
 * Converts an AppAuth token response into TokenInfo with its ID, access and refresh tokens and
 * expiry.
 */
package com.cyralin.cityzens.common.util

import com.valberex.mancityapp.android.modelui.cityzens.TokenInfo
import net.openid.appauth.TokenResponse

fun TokenResponse.toTokenInfo() = TokenInfo(
    this.idToken,
    this.accessToken,
    this.refreshToken,
    this.accessTokenExpirationTime
)
