/*
 * Turns an incoming link into a Bundle that names the screen to open and its data, and reads those
 * values back out of an Intent. resolveIntentUri is the entry point. Links on the app's own scheme
 * are dispatched by host. https links on a matching host are routed by path, first against the
 * stored categories through categoryProvider and then through buildForUri. Bundles other than the
 * type-only ones come from buildBundle, which always writes the type, clear-top flag, destination
 * activity name and task-root flag. The whole bundle travels inside an Intent under
 * BUNDLE_DEEP_LINKS, where the readers look for it.
 */
package com.valberex.mancityapp.android.repository.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.category.CollectionLink
import com.valberex.mancityapp.android.modelui.fixture.FixtureLink
import com.valberex.mancityapp.android.modelui.fixture.FixtureSubTabType
import com.valberex.mancityapp.android.modelui.fixture.TeamType
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.provider.CategoryProvider
import com.cyralin.navigation.McConstant
import com.cyralin.utils.doAsyncResult
import com.cyralin.utils.LanguageUtil
import com.cyralin.utils.nullIfEmpty
import org.koin.core.component.KoinComponent

/**
 * Instance members need userPreferences for the login state and categoryProvider for category
 * lookups. The companion's builders and readers use neither.
 */
class DeepLinkHelper(private val userPreferences: McUserPreferences, private val categoryProvider: CategoryProvider) : KoinComponent {

    companion object {

        /**
         * Key of the nested Bundle inside an Intent's extras. Every reader below goes through
         * getDeepLinkExtras, so each returns null or false when that bundle is absent.
         */
        const val BUNDLE_DEEP_LINKS = "deep_link_extras"
        /**
         * Keys inside the nested bundle. The builders here write them and the readers here read
         * them, so both sides depend on the same strings.
         */
        const val BUNDLE_DEEP_LINK_TYPE = "deep_link_extras_type"
        const val BUNDLE_DEEP_LINK_DESTINATION = "deep_link_extras_destination"
        const val BUNDLE_DEEP_LINK_CLEAR_TOP = "deep_link_extras_clear_top"
        const val BUNDLE_DEEP_LINK_IS_TASK_ROOT = "deep_link_extras_is_task_root"
        const val BUNDLE_DEEP_LINK_NEWS_LINK = "extra_news_url"
        const val BUNDLE_DEEP_LINK_ARTICLE_LINK = "extra_news_id"
        const val BUNDLE_DEEP_LINK_VIDEO_URL = "extra_video_url"
        const val BUNDLE_DEEP_LINK_VIDEO_ID = "extra_video_id"
        const val BUNDLE_DEEP_LINK_FIXTURE_LINK = "deep_link_extra_fixture_link"
        const val BUNDLE_DEEP_LINK_CATEGORY_LINK = "deep_link_extra_category_link"
        const val BUNDLE_DEEP_LINK_TABLES_COMPETITION = "deep_link_extra_fixtures_competition_id"
        const val BUNDLE_DEEP_LINK_CITYZENS_WIDGET_ID = "extra_citizens_widget_id"
        const val BUNDLE_DEEP_LINK_GENERIC_LINK = "deep_link_extra_generic_link"
        const val BUNDLE_DEEP_LINK_SUBSCRIPTION_RESULT = "extra_item_subscription_purchase_result"
        const val BUNDLE_DEEP_LINK_LOGOUT_RESULT = "deep_link_extra_logout_result"
        const val BUNDLE_DEEP_LINK_LANGUAGE = "deep_link_extra_article_language"
        const val BUNDLE_DEEP_LINK_ARTICLE_SOURCE = "deep_link_extra_article_source"
        /**
         * Scheme tested by resolveIntentUri, buildForUri and normalizeLink, and used to build the
         * app's own links.
         */
        const val SCHEME_CYRALIN = "cyralin"

        /**
         * API 33 and later use the typed getSerializable. Older versions use the deprecated
         * untyped call with an as? cast, so a value of another type gives null rather than an
         * exception.
         */
        fun getDeepLinkType(bundle: Bundle): DeepLinkType? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(BUNDLE_DEEP_LINK_TYPE, DeepLinkType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(BUNDLE_DEEP_LINK_TYPE) as? DeepLinkType
            }

        /**
         * Null when the intent carries no deep-link bundle or the bundle has no type.
         */
        fun getDeepLinkTypeFromIntent(intent: Intent): DeepLinkType? = getDeepLinkExtras(intent)?.let {
            getDeepLinkType(it)
        }

        fun getDeepLinkExtras(intent: Intent?): Bundle? = intent?.getBundleExtra(BUNDLE_DEEP_LINKS)

        /**
         * After this call, every reader here returns null or false for the intent.
         */
        fun clearDeepLinkExtras(intent: Intent?) = intent?.removeExtra(BUNDLE_DEEP_LINKS)

        fun getDestination(intent: Intent?): String? = getDeepLinkExtras(intent)?.getString(BUNDLE_DEEP_LINK_DESTINATION)

        fun getArticleSource(intent: Intent): String? = getDeepLinkExtras(intent)?.getString(BUNDLE_DEEP_LINK_ARTICLE_SOURCE)

        /**
         * False both when the flag is unset and when there is no deep-link bundle.
         */
        fun isLogoutResult(intent: Intent): Boolean = getDeepLinkExtras(intent)?.getBoolean(BUNDLE_DEEP_LINK_LOGOUT_RESULT, false) ?: false

        /**
         * Same API split as getDeepLinkType: a typed read on API 33 and later, otherwise an
         * untyped read with an as? cast to CollectionLink.
         */
        fun getCategoryLink(intent: Intent): CollectionLink? =
            getDeepLinkExtras(intent)?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(BUNDLE_DEEP_LINK_CATEGORY_LINK, CollectionLink::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(BUNDLE_DEEP_LINK_CATEGORY_LINK) as? CollectionLink
                }
            }

        /**
         * Reads the key written by buildFixturesBundle, buildResultsBundle and buildTablesBundle.
         */
        fun getFixtureLink(intent: Intent): FixtureLink? =
            getDeepLinkExtras(intent)?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(BUNDLE_DEEP_LINK_FIXTURE_LINK, FixtureLink::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(BUNDLE_DEEP_LINK_FIXTURE_LINK) as? FixtureLink
                }
            }

        fun normalizeLink(link: String?): String? {
            link ?: return ""
            if (link.isEmpty()) return ""

            val linkUri = parseLink(link) ?: return ""

            if (linkUri.scheme == SCHEME_CYRALIN) {
                return link
            }

            if (linkUri.scheme == "https" && linkUri.host != null && linkUri.host!!.contains("cyralin")) {
                return link
            }

            val path = linkUri.path
            // Only a link with neither scheme nor host, such as a bare path, can be rewritten.
            if (linkUri.scheme == null && linkUri.host == null && path != null) {
                val routeLink = path.trim('/')
                val possibleCategory = routeLink.split('/').last()
                if (McConstant.pageRoutes.contains(possibleCategory)) {
                    return "$SCHEME_CYRALIN://$routeLink"
                }
            }
            return null
        }

        /**
         * Builds from the URI alone, with no category lookup, and is routeLink's fallback.
         * App-scheme links go by host. https links on a "cyralin" host, or any link on the fixed
         * second host whatever its scheme, go by path. Everything else is UNSUPPORTED.
         */
        fun buildForUri(linkUri: Uri, extraArticleSource: String?, isTaskRoot: Boolean): Bundle =
            when {
                linkUri.scheme == SCHEME_CYRALIN -> {
                    buildHostBundle(linkUri, extraArticleSource, isTaskRoot)
                }
                (linkUri.scheme == "https" && linkUri.host?.contains("cyralin") == true) || linkUri.host == "web.stage.club.example" -> {
                    buildPathBundle(linkUri, extraArticleSource, isTaskRoot)
                }
                else -> buildTypeOnlyBundle(DeepLinkType.UNSUPPORTED)
            }

        @Suppress("ComplexMethod", "LongMethod")
        private fun buildPathBundle(linkUri: Uri, extraArticleSource: String?, isTaskRoot: Boolean): Bundle {
            // The path is trimmed of slashes, so "/news/x" becomes "news/x". Both tests are prefix
            // matches, so any path beginning with these letters qualifies, and the whole URI
            // string is passed on.
            val path = linkUri.path.orEmpty().trim('/')
            return when {
                path.startsWith("news") -> {
                    buildNewsDetailsBundle(linkUri, extraArticleSource, isTaskRoot)
                }
                path.startsWith("citytv") -> buildBundle(
                    DeepLinkType.VIDEO_DETAILS,
                    false,
                    "VideoDetailsActivity",
                    isTaskRoot,
                    BUNDLE_DEEP_LINK_VIDEO_URL to linkUri.toString(),
                    BUNDLE_DEEP_LINK_LANGUAGE to LanguageUtil.instance.languageFromUri(linkUri),
                    BUNDLE_DEEP_LINK_ARTICLE_SOURCE to extraArticleSource
                )
                else -> buildTypeOnlyBundle(DeepLinkType.UNSUPPORTED)
            }
        }

        /**
         * Used by routeLink when no categories are stored. It carries the full URI string for
         * SplashScreenActivity.
         */
        private fun buildGenericArticleBundle(linkUri: Uri, extraArticleSource: String?, isTaskRoot: Boolean): Bundle =
            buildBundle(
                DeepLinkType.GENERIC_ARTICLE,
                true,
                "SplashScreenActivity",
                isTaskRoot,
                BUNDLE_DEEP_LINK_GENERIC_LINK to linkUri.toString(),
                BUNDLE_DEEP_LINK_ARTICLE_SOURCE to extraArticleSource
            )

        fun getNewsLink() = "$SCHEME_CYRALIN://news"

        fun getCityPlusLink() = "$SCHEME_CYRALIN://video/city-plus"

        /**
         * Plain prefix tests on four fixed https prefixes. A link with another scheme, subdomain
         * or letter case does not match.
         */
        fun isNewsOrCityTvLink(link: String): Boolean =
            link.startsWith("https://www.club.example/news") || link.startsWith("https://www.club.example/citytv") || link.startsWith("https://web.stage.club.example/news") || link.startsWith("https://web.stage.club.example/citytv")

        /**
         * dispatchDeepLink's "fixtures" branch reads this link back and takes the path as the team
         * id.
         */
        fun buildFixturesLink(teamId: Long): String {
            return "$SCHEME_CYRALIN://fixtures/$teamId"
        }

        fun buildTablesLink(teamId: Int, leagueId: Int): String {
            val builder = StringBuilder("$SCHEME_CYRALIN://tables")
            if (teamId > 0) {
                builder.append("/$teamId")
                if (leagueId > 0) {
                    builder.append("/$leagueId")
                }
            }
            return builder.toString()
        }

        private fun buildHostBundle(linkUri: Uri, extraArticleSource: String?, isTaskRoot: Boolean): Bundle =
            when (linkUri.host) {
                "video" -> buildBundle(
                    DeepLinkType.VIDEO_DETAILS,
                    false,
                    "VideoDetailsActivity",
                    isTaskRoot,
                    BUNDLE_DEEP_LINK_VIDEO_ID to linkUri.path?.trim('/').orEmpty(),
                    BUNDLE_DEEP_LINK_LANGUAGE to LanguageUtil.instance.languageFromUri(linkUri),
                    BUNDLE_DEEP_LINK_ARTICLE_SOURCE to extraArticleSource
                )
                "news" -> buildNewsIdBundle(linkUri.encodedPath?.trim('/').orEmpty(), extraArticleSource, isTaskRoot)
                else -> buildTypeOnlyBundle(DeepLinkType.UNSUPPORTED)
            }

        /**
         * Passes the whole URI as the news link and takes the language from it. Clear-top is false
         * here but true in buildNewsIdBundle.
         */
        fun buildNewsDetailsBundle(linkUri: Uri, extraArticleSource: String?, isTaskRoot: Boolean): Bundle = buildBundle(
            DeepLinkType.NEWS_DETAILS,
            false,
            "NewsDetailsActivity",
            isTaskRoot,
            BUNDLE_DEEP_LINK_NEWS_LINK to linkUri.toString(),
            BUNDLE_DEEP_LINK_LANGUAGE to LanguageUtil.instance.languageFromUri(linkUri),
            BUNDLE_DEEP_LINK_ARTICLE_SOURCE to extraArticleSource
        )

        fun buildNewsIdBundle(newsId: String, extraArticleSource: String?, isTaskRoot: Boolean): Bundle =
            buildBundle(
                DeepLinkType.NEWS_DETAILS,
                true,
                "NewsDetailsActivity",
                isTaskRoot,
                BUNDLE_DEEP_LINK_ARTICLE_LINK to newsId,
                BUNDLE_DEEP_LINK_ARTICLE_SOURCE to extraArticleSource
            )

        /**
         * Unlike the other video bundles, this one writes no language or article source.
         */
        fun buildVideoBundle(videoUrl: String, isTaskRoot: Boolean): Bundle = buildBundle(
            DeepLinkType.VIDEO_DETAILS, true, "VideoDetailsActivity", isTaskRoot,
            BUNDLE_DEEP_LINK_VIDEO_URL to videoUrl
        )

        /**
         * dispatchDeepLink passes 0 as teamId when the path is missing or not a number.
         */
        fun buildFixturesBundle(teamId: Int, isTaskRoot: Boolean): Bundle = buildBundle(
            DeepLinkType.FIXTURES,
            true,
            "MainActivity",
            isTaskRoot,
            BUNDLE_DEEP_LINK_FIXTURE_LINK to FixtureLink(TeamType.from(teamId), FixtureSubTabType.FIXTURES)
        )

        fun buildResultsBundle(teamId: Int, isTaskRoot: Boolean): Bundle = buildBundle(
            DeepLinkType.RESULTS,
            true,
            "MainActivity",
            isTaskRoot,
            BUNDLE_DEEP_LINK_FIXTURE_LINK to FixtureLink(TeamType.from(teamId), FixtureSubTabType.RESULTS)
        )

        /**
         * The competition id is stored under its own key next to the fixture link, not inside
         * FixtureLink.
         */
        fun buildTablesBundle(teamId: Int, competitionId: Int, isTaskRoot: Boolean): Bundle = buildBundle(
            DeepLinkType.TABLES,
            true,
            "MainActivity",
            isTaskRoot,
            BUNDLE_DEEP_LINK_FIXTURE_LINK to FixtureLink(TeamType.from(teamId), FixtureSubTabType.TABLES),
            BUNDLE_DEEP_LINK_TABLES_COMPETITION to competitionId
        )

        fun buildTablesBundleFromUri(tablesUri: Uri, isTaskRoot: Boolean): Bundle {
            val path = tablesUri.path?.trim('/').orEmpty()
            val segments = path.split('/')
            val (teamId, competitionId) = when {
                segments.isEmpty() -> 0 to 0
                segments.size == 1 -> segments[0].toIntOrNull() to 0
                else -> segments[0].toIntOrNull() to segments[1].toIntOrNull()
            }
            return buildTablesBundle(teamId ?: 0, competitionId ?: 0, isTaskRoot)
        }

        fun buildCategoryBundle(collectionLink: CollectionLink, isTaskRoot: Boolean): Bundle =
            buildBundle(
                DeepLinkType.ARTICLE_CATEGORY,
                true,
                "MainActivity",
                isTaskRoot,
                BUNDLE_DEEP_LINK_CATEGORY_LINK to collectionLink
            )

        // Handles feed links, optionally of the form feed/widget/<widgetId>
        fun buildWidgetBundle(isLoggedIn: Boolean, uri: Uri, isTaskRoot: Boolean): Bundle {
            val path = uri.path?.substringAfter('/')
            val secondPath = path?.substringBefore('/')
            return when {
                // not logged in and no widget path
                !isLoggedIn && secondPath != "widget" -> buildLoginCityzensBundle(isTaskRoot = isTaskRoot)
                // not logged in and widget path
                !isLoggedIn && secondPath == "widget" -> {
                    // check if there is a widgetId after the widget path
                    path?.substringAfterLast('/')?.takeIf { widgetIdPath -> widgetIdPath.isNotEmpty() }?.let {
                        // "/widget/" leaves an empty id after the last '/', so the bundle without
                        // a widget id is used.
                        buildLoginCityzensBundle(it, isTaskRoot)
                    } ?: buildLoginCityzensBundle(isTaskRoot = isTaskRoot)
                }
                // logged in and widget path
                isLoggedIn && secondPath == "widget" -> {
                    // check if there is a widgetId after the widget path
                    path?.substringAfterLast('/')?.takeIf { widgetIdPath -> widgetIdPath.isNotEmpty() }?.let {
                        buildCityzensWidgetBundle(it, isTaskRoot)
                    } ?: buildCityzensWidgetBundle(isTaskRoot = isTaskRoot)
                }
                // logged in and no widget path
                isLoggedIn -> {
                    // Reached with any path other than the widget one, including none.
                    buildCityzensWidgetBundle(isTaskRoot = isTaskRoot)
                }
                else -> buildLoginCityzensBundle(isTaskRoot = isTaskRoot)
            }
        }

        fun buildHomepageBundle(isTaskRoot: Boolean): Bundle =
            buildBundle(
                DeepLinkType.HOMEPAGE,
                true,
                "MainActivity",
                isTaskRoot
            )

        /**
         * Any URI string containing "result=cancel" anywhere gives "cancel". All others give
         * "success", including ones with no result parameter.
         */
        fun buildSubscriptionResultBundle(intentUriString: String, isTaskRoot: Boolean): Bundle {
            val subsResult = if (intentUriString.contains("result=cancel")) "cancel" else "success"
            return buildBundle(
                DeepLinkType.SUBSCRIPTION_RESULT,
                true,
                "VideoDetailsActivity",
                isTaskRoot,
                BUNDLE_DEEP_LINK_SUBSCRIPTION_RESULT to subsResult
            )
        }

        fun buildSubscriptionLogoutBundle(isTaskRoot: Boolean): Bundle =
            buildBundle(
                DeepLinkType.SUBSCRIPTION_RESULT_LOGOUT,
                true,
                "VideoDetailsActivity",
                isTaskRoot,
                BUNDLE_DEEP_LINK_SUBSCRIPTION_RESULT to "logout"
            )

        /**
         * isLogoutResult reads this flag back as true.
         */
        fun buildLogoutCallbackBundle(isTaskRoot: Boolean): Bundle =
            buildBundle(
                DeepLinkType.LOGOUT_CALLBACK,
                true,
                "CityzensActivity",
                isTaskRoot,
                BUNDLE_DEEP_LINK_LOGOUT_RESULT to true
            )

        /**
         * When widgetId is null, buildBundle still writes the key, now holding null.
         */
        fun buildLoginCityzensBundle(widgetId: String? = null, isTaskRoot: Boolean): Bundle =
            buildBundle(
                DeepLinkType.LOG_IN_CITYZENS,
                true,
                "MainActivity",
                isTaskRoot,
                BUNDLE_DEEP_LINK_CITYZENS_WIDGET_ID to widgetId
            )

        fun buildCityzensWidgetBundle(widgetId: String? = null, isTaskRoot: Boolean): Bundle =
            buildBundle(
                DeepLinkType.CITYZENS,
                true,
                "CityzensActivity",
                isTaskRoot,
                BUNDLE_DEEP_LINK_CITYZENS_WIDGET_ID to widgetId
            )

        fun buildMatchDayBundle(isTaskRoot: Boolean): Bundle = buildBundle(
            DeepLinkType.MATCH_DAY_CENTRE,
            true,
            "MainActivity",
            isTaskRoot
        )

        /**
         * Holds only the type, with no destination, clear-top or task-root keys. getDestination
         * therefore returns null for it.
         */
        fun buildTypeOnlyBundle(type: DeepLinkType): Bundle = bundleOf(
            BUNDLE_DEEP_LINK_TYPE to type
        )

        /**
         * The four fixed keys go in first and params after, so a param with the same key as a
         * fixed one replaces it. A param with a null value is still written as a key.
         */
        fun buildBundle(
            type: DeepLinkType,
            clearTop: Boolean,
            destinationActivity: String,
            isTaskRoot: Boolean,
            vararg params: Pair<String, Any?>
        ): Bundle = bundleOf(
            *arrayOf(
                BUNDLE_DEEP_LINK_TYPE to type,
                BUNDLE_DEEP_LINK_CLEAR_TOP to clearTop,
                BUNDLE_DEEP_LINK_DESTINATION to destinationActivity,
                BUNDLE_DEEP_LINK_IS_TASK_ROOT to isTaskRoot,
                *params
            )
        )

        /**
         * Any throwable from parsing is logged with the link and turned into null, which
         * normalizeLink reports as the empty string.
         */
        private fun parseLink(link: String): Uri? =
            try {
                Uri.parse(link)
            } catch (error: Throwable) {
                McLog.instance.logError("Error parsing link: $link")
                null
            }

    }

    /**
     * A null URI gives a type-only UNSUPPORTED bundle, as does any URI that is neither on the app
     * scheme nor https on a host containing "cyralin". A null https host counts as no match
     * through the ?: false. Unlike buildForUri, this method does not accept the fixed second host.
     */
    fun resolveIntentUri(intentUri: Uri?, extraArticleSource: String?, isTaskRoot: Boolean): Bundle =
        when {
            intentUri == null -> bundleOf(BUNDLE_DEEP_LINK_TYPE to DeepLinkType.UNSUPPORTED)
            intentUri.scheme == SCHEME_CYRALIN -> {
                dispatchDeepLink(intentUri, extraArticleSource, isTaskRoot)
            }
            intentUri.scheme == "https" && intentUri.host?.contains("cyralin") ?: false -> {
                buildFromEncodedPath(intentUri, extraArticleSource, isTaskRoot)
            }
            else -> buildTypeOnlyBundle(DeepLinkType.UNSUPPORTED)
        }

    // Handles links using the app's own scheme, dispatched by host
    private fun dispatchDeepLink(deepLinkUri: Uri, extraArticleSource: String?, isTaskRoot: Boolean): Bundle =
        when (deepLinkUri.host) {
            "news" -> buildFromHostAndPath(deepLinkUri, extraArticleSource, isTaskRoot)
            "video" -> buildFromHostAndPath(deepLinkUri, extraArticleSource, isTaskRoot)
            "feed" -> buildWidgetBundle(userPreferences.userLoggedIn, deepLinkUri, isTaskRoot)
            "matchday" -> buildMatchDayBundle(isTaskRoot)
            "login" -> buildLoginCityzensBundle(isTaskRoot = isTaskRoot)
            null, "" -> buildBundle(DeepLinkType.EMPTY, false, "SplashScreenActivity", isTaskRoot)
            "callback" -> buildTypeOnlyBundle(DeepLinkType.AUTH_CALLBACK)
            "logout-callback" -> buildLogoutCallbackBundle(isTaskRoot)
            "logout-callback-subscription" -> buildSubscriptionLogoutBundle(isTaskRoot)
            "subscribe" -> buildSubscriptionResultBundle(deepLinkUri.toString(), isTaskRoot)
            "fixtures" -> buildFixturesBundle(deepLinkUri.path?.trim('/')?.toIntOrNull() ?: 0, isTaskRoot)
            "results" -> buildResultsBundle(deepLinkUri.path?.trim('/')?.toIntOrNull() ?: 0, isTaskRoot)
            "tables" -> buildTablesBundleFromUri(deepLinkUri, isTaskRoot)
            "homescreen" -> buildHomepageBundle(isTaskRoot)
            else -> buildTypeOnlyBundle(DeepLinkType.UNSUPPORTED)
        }

    // The path ends with '/', as buildFromHostAndPath ends it, so a web article's last segment stays: its link opens
    // the article, not its category, and /news opens News
    private fun buildFromEncodedPath(linkUri: Uri, extraArticleSource: String?, isTaskRoot: Boolean): Bundle =
        routeLink(linkUri, "${linkUri.encodedPath ?: ""}/", extraArticleSource, isTaskRoot)

    private fun buildFromHostAndPath(linkUri: Uri, extraArticleSource: String?, isTaskRoot: Boolean): Bundle =
        routeLink(linkUri, "${linkUri.host}${linkUri.encodedPath?.nullIfEmpty()?.let { "$it/" } ?: ""}", extraArticleSource, isTaskRoot)

    /**
     * The order of the branches matters. The bare news and video routes win even when no
     * categories are stored. With no categories stored, every other link becomes a generic
     * article. Otherwise the route path is looked up as a category link, and if that fails the URI
     * goes to buildForUri.
     */
    private fun routeLink(originalLinkUri: Uri, linkPath: String, extraArticleSource: String?, isTaskRoot: Boolean): Bundle {
        // Read before the when, so the blocking count runs even for the news and video routes,
        // which do not use it.
        val categoryCount = getCategoryCount()
        // Drops whatever follows the last '/' (both callers end the path with one) before matching the route
        val routePath = linkPath.replaceAfterLast('/', "").trim('/')
        // "news/123/" has nothing after its last '/', so routePath is "news/123". A path with no
        // '/' at all, such as "news", comes back unchanged from replaceAfterLast.
        return when {
            // The comparison happens after trimming, so "/news/" from an https link and "news"
            // from the app scheme both land here.
            routePath == "news" -> {
                buildCategoryBundle(CollectionLink("news", "", ""), isTaskRoot)
            }
            routePath == "video" -> {
                buildCategoryBundle(CollectionLink("video", "", ""), isTaskRoot)
            }
            // A count of zero or less means no categories are stored, so no link can match one and
            // the whole URI is passed on.
            categoryCount <= 0 -> {
                buildGenericArticleBundle(originalLinkUri, extraArticleSource, isTaskRoot)
            }
            else -> findCollectionLink(routePath)?.let { buildCategoryBundle(it, isTaskRoot) }
                ?: buildForUri(originalLinkUri, extraArticleSource, isTaskRoot)
        }
    }

    /**
     * Hands the count to doAsyncResult and then waits on get(), so routeLink continues only once
     * categoryProvider has answered.
     */
    private fun getCategoryCount(): Int =
        doAsyncResult {
            categoryProvider.getCategoryCount()
        }.get()

    /**
     * Waits the same way. Null means no stored category has this link, and routeLink then falls
     * back to buildForUri.
     */
    private fun findCollectionLink(link: String): CollectionLink? =
        doAsyncResult {
            categoryProvider.getCollectionLink(link)
        }.get()
}
