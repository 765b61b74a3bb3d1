/*
 * Stores a login token as a Secure, HttpOnly cookie in the platform web view cookie store, then
 * runs a caller's continuation once the store reports completion. The cookie's domain comes from
 * the target URL's host.
 */
package com.cyralin.webview.service.cookie

import android.webkit.CookieManager
import com.valberex.mancityapp.android.log.McLog
import java.net.MalformedURLException
import java.net.URL

internal class CityCookieManagerImpl(
    private val cookieManager: CookieManager?,
) : CityCookieManager {

    init {
        cookieManager?.setAcceptCookie(true)
    }

    override fun hasCookieManager(): Boolean {
        return cookieManager != null
    }

    override fun setCityCookie(
        token: String,
        url: String,
        action: () -> Unit
    ) {
        // Without a store the action is never run, so callers waiting on it do not proceed.
        if (cookieManager == null) {
            McLog.instance.logError("No system CookieManager! Can't set cookie and proceed")
            return
        }

        val cookie: String = buildCookieString(token, extractHost(url))
        // The cookie carries the login token, so only the target URL is logged
        McLog.instance.logDebug("City Cookie set for: $url")

        // The action runs inside the completion callback whatever success value the store reports.
        cookieManager.setCookie(url, cookie) { value: Boolean? ->
            invokeCallback(action, value)
        }
    }

    private fun buildCookieString(
        token: String,
        domain: String,
    ): String {
        return "applogin=$token; Domain=$domain; HttpOnly; Path=/; Secure"
    }

    private fun invokeCallback(action: () -> Unit, value: Boolean?) {
        action()
    }

    private fun extractHost(url: String): String {
        return try {
            URL(url).host
        } catch (e: MalformedURLException) {
            McLog.instance.logThrowable(e)
            ""
        }
    }
}
