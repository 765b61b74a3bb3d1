/*
 * Takes the URI from the launching intent, has DeepLinkHelper turn it into a navigation bundle,
 * and branches on the type read back from that bundle. Auth callbacks are rewritten and sent out
 * as a new view intent, and unrecognised links open in the browser. Logout-callback and
 * subscription-result links navigate directly, and every other type clears the cache before
 * navigating. The activity calls finish() after every branch, so it never stays on screen.
 */
package com.valberex.mancityapp.android.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valberex.mancityapp.android.ga360.DeepLink
import com.valberex.mancityapp.android.ga360.Iga360Provider
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkType
import com.valberex.mancityapp.android.repository.service.cache.CacheService
import com.cyralin.ui.util.navigateToDeepLink
import com.cyralin.ui.util.openUrl
import com.cyralin.utils.getQueryParameterOrEmpty
import com.cyralin.utils.toStringWithoutQuery
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeepLinkResolverActivity : AppCompatActivity(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so Koin must already be started before
     * handleDeepLink runs.
     */
    private val iga360Provider: Iga360Provider by inject()
    private val deepLinkHelper: DeepLinkHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleDeepLink(intent.data)
    }

    /**
     * The call from onCreate leaves skipAnalytics false, so the unsupported branch and the
     * catch-all branch both send tracking unless a caller passes true.
     */
    @Suppress("ComplexMethod")
    private fun handleDeepLink(intentUri: Uri?, skipAnalytics: Boolean = false) {
        McLog.logInfo("Received deep link; URI: $intentUri")
        if (intentUri == null) {
            McLog.logWarning("Error: Deep Link not provided")
            finish()
            return
        }

        val bundle = deepLinkHelper.resolveIntentUri(
            intentUri = intent.data,
            extraArticleSource = intent.getStringExtra("deep_link_extra_article_source"),
            isTaskRoot = isTaskRoot
        )
        // Only the catch-all branch clears CacheService; the logout-callback and
        // subscription-result types keep cached data and are not tracked.
        when (DeepLinkHelper.getDeepLinkType(bundle)) {
            DeepLinkType.AUTH_CALLBACK -> {
                redirectToAuthFlow(intentUri)
            }
            DeepLinkType.UNSUPPORTED -> {
                McLog.logError("DEEP LINK format unknown $intentUri . Trying to open deeplink in the web browser.")
                logInvalidDeepLink(intentUri.toString())
                if (!skipAnalytics) {
                    trackDeepLink(intentUri)
                }
                openUrl(intentUri.toString())
            }
            DeepLinkType.LOGOUT_CALLBACK,
            DeepLinkType.SUBSCRIPTION_RESULT_LOGOUT,
            DeepLinkType.SUBSCRIPTION_RESULT -> {
                this.navigateToDeepLink(bundle)
            }
            else -> {
                CacheService.clearAll()
                if (!skipAnalytics) {
                    trackDeepLink(intentUri)
                }
                this.navigateToDeepLink(bundle)
            }
        }
        finish()
    }

    private fun trackDeepLink(intentUri: Uri) {
        // Tracking records the URI with its query removed plus four utm query values read one by
        // one, and passes null as the last DeepLink argument.
        iga360Provider.logDeepLink(
            DeepLink(
                intentUri.toStringWithoutQuery(),
                intentUri.getQueryParameterOrEmpty("utm_source"),
                intentUri.getQueryParameterOrEmpty("utm_medium"),
                intentUri.getQueryParameterOrEmpty("utm_campaign"),
                intentUri.getQueryParameterOrEmpty("utm_content"),
                null
            )
        )
    }

    private fun logInvalidDeepLink(deepLinkType: String) {
        McLog.logDebug("Invalid deep link: $deepLinkType received at ${Calendar.getInstance().time}")
    }

    private fun redirectToAuthFlow(intentUri: Uri) {
        // String replace changes every occurrence of the fixed substring, not just the scheme, so
        // the same text in a path or query is rewritten too. The result goes out as ACTION_VIEW to
        // whichever component handles it.
        val authIntentUri = Uri.parse(intentUri.toString().replace("cyralin", "authmancity"))
        startActivity(Intent(Intent.ACTION_VIEW, authIntentUri))
    }
}
