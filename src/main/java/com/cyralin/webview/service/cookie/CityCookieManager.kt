/*
 * Contract for checking cookie support and setting a login cookie before continuing.
 */
package com.cyralin.webview.service.cookie

interface CityCookieManager {
    fun hasCookieManager(): Boolean

    fun setCityCookie(
        token: String,
        url: String,
        action: () -> Unit
    )
}
