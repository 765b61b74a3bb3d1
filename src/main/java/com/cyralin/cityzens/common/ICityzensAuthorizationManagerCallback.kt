/*
 * Callbacks for token, refresh-error and login-error events; empty defaults let implementers
 * override only what they need.
 */
package com.cyralin.cityzens.common

import com.valberex.mancityapp.android.modelui.cityzens.TokenInfo

interface ICityzensAuthorizationManagerCallback {
    fun onTokenReceived(tokenInfo: TokenInfo) {}
    fun onTokenRefreshError(tokenRefreshException: Throwable) {}
    fun onLoginError(loginException: Throwable) {}
}
