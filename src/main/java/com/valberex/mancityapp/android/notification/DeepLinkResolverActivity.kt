/*
 * Acts as a trampoline: it takes the deep link URI from its launch intent, routes it to the
 * matching screen, then finishes itself. onCreate passes intent.data to handleDeepLink, whose
 * ordered when picks one handler by prefix, by substring or by exact match. Each opener builds an
 * intent with extra_started_from_deep_link set, starts it and applies the shared transition. Most
 * routes clear the app cache first, and every non-null URI is reported to the GA360 tracker
 * whichever route it took. Universal links are first looked up as collection links before falling
 * back to news or video paths.
 */
package com.valberex.mancityapp.android.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valberex.mancityapp.android.analytics.AnalyticsEvents
import com.valberex.mancityapp.android.cityzens.CityzensActivity
import com.valberex.mancityapp.android.cityzens.CityzensSignUpActivity
import com.valberex.mancityapp.android.common.util.ArticleLanguageResolver
import com.valberex.mancityapp.android.common.util.UriParams
import com.valberex.mancityapp.android.commonui.util.ActivityTransitions
import com.valberex.mancityapp.android.commonui.util.UniversalLinks
import com.valberex.mancityapp.android.ga360.Ga360DeepLinkEvent
import com.valberex.mancityapp.android.ga360.Ga360Tracker
import com.valberex.mancityapp.android.log.AppLog
import com.valberex.mancityapp.android.main.MainActivity
import com.valberex.mancityapp.android.modelui.category.CollectionLink
import com.valberex.mancityapp.android.news.NewsDetailsActivity
import com.valberex.mancityapp.android.repository.category.CollectionLinkRepository
import com.valberex.mancityapp.android.repository.service.cache.AppCacheManager
import com.valberex.mancityapp.android.splashscreen.SplashScreenActivity
import com.valberex.mancityapp.android.video.VideoDetailsActivity
import com.cyralin.R
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.intentFor
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Calendar

class DeepLinkResolverActivity : AppCompatActivity(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in trackDeepLink.
     */
    private val ga360Tracker: Ga360Tracker by inject()

    /**
     * The repository lookup runs on Anko's background executor, but get() blocks the calling
     * thread, here the main thread, until it returns. A null result means the path is not a known
     * collection.
     */
    private fun fetchCollectionLink(link: String): CollectionLink? {
        return doAsyncResult { CollectionLinkRepository().getCollectionLink(link) }.get()
    }

    private fun handleDeepLink(intentUri: Uri?) {
        AppLog.debug("Received deep link URI: $intentUri")

        val handled = intentUri?.toString()?.let { uri ->
            when {
                uri.startsWith("cyralin://news/") -> openNews(uri)
                uri.startsWith("cyralin://video/") -> openVideo(uri)
                uri.startsWith("cyralin://matchday") -> openMatchday()
                uri.startsWith("cyralin://login") -> openCityzensSignUp()
                uri.startsWith("cyralin://universalLink") -> handleUniversalLink(intentUri)
                uri.contains("cyralin.com") -> handleUniversalLink(UniversalLinks.toUri(uri))
                uri.startsWith("cyralin://callback") -> handleAuthCallback(intentUri)
                uri == "cyralin://logout-callback" -> openCityzensAfterLogout()
                uri == "cyralin://" -> openSplashScreen()
                uri.contains("logout-callback-subscription") -> openVideoAfterLogout()
                uri.contains("subscribe") -> openSubscriptionResult(uri)
                else -> AppLog.error("DEEP LINK format unknown")
            }

            // This runs for every non-null URI, including ones that matched no branch. Because it
            // returns Unit, the elvis warning below fires only when the URI is null.
            trackDeepLink(intentUri)
        } ?: AppLog.warn("DEEP LINK not provided")

        // This is reached on every path, so the activity never stays in the back stack after
        // routing.
        finish()
    }

    private fun openSplashScreen() {
        AppCacheManager.clear()
        // clearTop closes any activities above an existing SplashScreenActivity in the task
        // instead of stacking another instance on top.
        startActivity(intentFor<SplashScreenActivity>("extra_started_from_deep_link" to true).clearTop())
        ActivityTransitions.applyTransition(this)
    }

    private fun openCityzensSignUp() {
        startActivity(intentFor<CityzensSignUpActivity>("extra_started_from_deep_link" to true).clearTop())
        ActivityTransitions.applyTransition(this)
    }

    private fun openMatchday() {
        AppCacheManager.clear()
        startActivity(intentFor<MainActivity>(
                "extra_start_mdc" to true,
                "extra_started_from_deep_link" to true).clearTop())
        ActivityTransitions.applyTransition(this)
    }

    private fun openNews(intentUriString: String) {
        AppCacheManager.clear()
        val uri = Uri.parse(intentUriString)
        val newsId = uri.lastPathSegment
        if (newsId.isNullOrEmpty().not()) {
            startActivity(intentFor<NewsDetailsActivity>(
                    "extra_news_id" to newsId,
                    "extra_article_language" to ArticleLanguageResolver.fromUri(uri),
                    "extra_started_from_deep_link" to true).clearTop())
            ActivityTransitions.applyTransition(this)
        } else {
            logInvalidLink("news")
        }
    }

    private fun openVideo(intentUriString: String) {
        AppCacheManager.clear()
        val uri = Uri.parse(intentUriString)
        val videoId = uri.lastPathSegment
        if (videoId.isNullOrEmpty().not()) {
            startActivity(intentFor<VideoDetailsActivity>(
                    "extra_video_id" to videoId,
                    "extra_article_language" to ArticleLanguageResolver.fromUri(uri),
                    "extra_started_from_deep_link" to true).clearTop())
            ActivityTransitions.applyTransition(this)
        } else {
            logInvalidLink("video")
        }
    }

    /**
     * The tracking code comes from UriParams.trackingCode; source and channel come from the
     * utm_source and utm_medium query parameters.
     */
    private fun trackDeepLink(intentUri: Uri) {
        ga360Tracker.track(
                Ga360DeepLinkEvent(
                        trackingCode = UriParams.trackingCode(intentUri),
                        source = UriParams.queryParameter(intentUri, "utm_source"),
                        channel = UriParams.queryParameter(intentUri, "utm_medium")))
    }

    private fun logInvalidLink(deepLinkType: String) {
        // The current device time is embedded in the event text.
        AnalyticsEvents.trackEvent(R.string.event_deep_link_issue, "Invalid $deepLinkType deep link received at ${Calendar.getInstance().time}")
    }

    private fun openCityzensAfterLogout() {
        startActivity(intentFor<CityzensActivity>(
                "extra_logout_result" to true,
                "extra_started_from_deep_link" to true).clearTop())
        ActivityTransitions.applyTransition(this)
    }

    private fun openVideoAfterLogout() {
        startActivity(intentFor<VideoDetailsActivity>(
                "extra_item_subscription_purchase_result" to "logout",
                "extra_started_from_deep_link" to true).clearTop())
        ActivityTransitions.applyTransition(this)
    }

    private fun openSubscriptionResult(intentUriString: String) {
        startActivity(intentFor<VideoDetailsActivity>(
                "extra_item_subscription_purchase_result" to if (intentUriString.contains("result=cancel")) "cancel" else "success",
                "extra_started_from_deep_link" to true).clearTop())
        ActivityTransitions.applyTransition(this)
    }

    private fun handleUniversalLink(linkUri: Uri) {
        AppCacheManager.clear()
        // A missing encoded path becomes an empty string, which is still passed to
        // fetchCollectionLink before the empty check below rejects it.
        val link = linkUri.encodedPath ?: ""
        val collectionLink: CollectionLink? = fetchCollectionLink(link)

        // A known collection link takes priority over the /news and /citytv prefixes. For an
        // encoded path of /news/x with no collection match, /news/x is passed as extra_news_url.
        when {
            link.isEmpty() -> logInvalidLink("universalLink")
            collectionLink != null -> {
                startActivity(intentFor<MainActivity>(
                        "extra_category_link" to collectionLink,
                        "extra_started_from_deep_link" to true).clearTop())
                ActivityTransitions.applyTransition(this)
            }
            link.startsWith("/news") -> {
                // Unlike the other routes, this intent and the /citytv one below carry no clearTop
                // flag, so the screen stacks on top of whatever is already in the task.
                startActivity(intentFor<NewsDetailsActivity>(
                        "extra_news_url" to link,
                        "extra_article_language" to ArticleLanguageResolver.fromUri(linkUri),
                        "extra_started_from_deep_link" to true))
                ActivityTransitions.applyTransition(this)
            }
            link.startsWith("/citytv") -> {
                startActivity(intentFor<VideoDetailsActivity>(
                        "extra_video_url" to link,
                        "extra_article_language" to ArticleLanguageResolver.fromUri(linkUri),
                        "extra_started_from_deep_link" to true))
                ActivityTransitions.applyTransition(this)
            }
            else -> AppLog.error("Unknown universal link type! Link: $link")
        }
    }

    // Hands the auth callback on to the handler registered for the "authmancity" scheme.
    private fun handleAuthCallback(intentUri: Uri) {
        val intentUrl = intentUri.toString().replace("cyralin", "authmancity")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the data URI of the launching intent is read; its extras are ignored.
        handleDeepLink(intent.data)
    }

    private companion object
}
