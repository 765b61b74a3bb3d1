/*
 * Builds the addresses for sign-in, token exchange, logout and the app-login page that opens the
 * feed or a widget. Base addresses are read from McCityzensProvider once, at object
 * initialization, and every derived URL stays fixed afterwards. The feed and widget builders hash
 * the secret code with the current time and return the app-login URL paired with the form-encoded
 * query as bytes.
 */
package com.cyralin.cityzens.common.util

import android.net.Uri
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.security.McCityzensProvider
import com.cyralin.cityzens.common.security.HashType
import com.cyralin.cityzens.common.security.hash

object CityzensUtil {
    /**
     * Returns the singleton object itself.
     */
    val instance: CityzensUtil get() = this


    /**
     * Read once when the object is initialized, so later changes from the provider are not picked
     * up.
     */
    private val apiBaseUrl = McCityzensProvider().getCityzensGateway()
    private val authBaseUrl = McCityzensProvider().getIdmLoginGateway()

    private val authorizeUrl = "$authBaseUrl/connect/authorize"
    private val tokenUrl = "$authBaseUrl/connect/token"
    private val appLoginUrl = "$apiBaseUrl/cityzens/applogin"
    private val endSessionUrl = "$authBaseUrl/connect/endsession"

    private val authExtraParams = mapOf(
        "acr_values" to "action:register"
    )

    /**
     * Returns the app-login URL and the query bytes; the ByteArray is never null here despite its
     * type. The widget id goes into the redirect path, so widgetId "42" gives
     * /feed/widget/embed/42, sent percent-encoded as %2Ffeed%2Fwidget%2Fembed%2F42.
     */
    fun buildWidgetUrl(token: String, widgetId: String): Pair<String, ByteArray?> {
        val time = System.currentTimeMillis().toString()
        val secretCode = McCityzensProvider().getCityzensSecretCode()
        // Request signature: SHA-256 of the secret code joined with the timestamp
        val salted = "${secretCode}_$time"
        val hash = hash(salted, HashType.SHA_256)
        val redirect = "/feed/widget/embed/$widgetId"

        val query = Uri.Builder()
            .appendQueryParameter("id_token", token)
            .appendQueryParameter("redirect", redirect)
            .appendQueryParameter("s", hash)
            .appendQueryParameter("t", time)
            .build()
            .encodedQuery
            .orEmpty()

        // The query is already percent-encoded ASCII, so the UTF-8 conversion of toByteArray keeps
        // it byte for byte.
        val result = appLoginUrl to query.toByteArray()
        McLog.instance.logDebug("Cityzens Widget URL: $result")
        return result
    }

    fun buildLogoutUrl(token: String): String {
        // Parses the end-session address and appends the token hint plus a fixed redirect back
        // into the app.
        val result = Uri.parse(endSessionUrl)
            .buildUpon()
            .appendQueryParameter("id_token_hint", token)
            .appendQueryParameter("post_logout_redirect_uri", "cyralin://logout-callback")
            .build()
            .toString()

        McLog.instance.logDebug("Logout URL: $endSessionUrl")
        return result
    }

    /**
     * Same signing scheme as buildWidgetUrl, but with the fixed /feed/app redirect and a different
     * parameter order.
     */
    fun buildFeedUrl(accessToken: String): Pair<String, ByteArray?> {
        val time = System.currentTimeMillis().toString()
        val secretCode = McCityzensProvider().getCityzensSecretCode()
        // Request signature: SHA-256 of the secret code joined with the timestamp
        val salted = "${secretCode}_$time"
        val hash = hash(salted, HashType.SHA_256)

        val query = Uri.Builder()
            .appendQueryParameter("id_token", accessToken)
            .appendQueryParameter("s", hash)
            .appendQueryParameter("t", time)
            .appendQueryParameter("redirect", "/feed/app")
            .build()
            .encodedQuery
            .orEmpty()

        val result = appLoginUrl to query.toByteArray()
        McLog.instance.logDebug("Cityzens Feed URL: $result")
        return result
    }


    fun getAuthorizeUrl(): String = authorizeUrl
    fun getTokenUrl(): String = tokenUrl
    fun getAuthExtraParams(): Map<String, String> = authExtraParams
}
