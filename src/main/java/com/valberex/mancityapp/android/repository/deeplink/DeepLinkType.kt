/*
 * Lists the routing outcomes. DeepLinkHelper stores one as a Serializable under
 * BUNDLE_DEEP_LINK_TYPE in every bundle it builds.
 */
package com.valberex.mancityapp.android.repository.deeplink

enum class DeepLinkType {
    LOGOUT_CALLBACK,
    SUBSCRIPTION_RESULT_LOGOUT,
    SUBSCRIPTION_RESULT,
    AUTH_CALLBACK,
    LOG_IN_CITYZENS,
    CITYZENS,
    NEWS_DETAILS,
    VIDEO_DETAILS,
    ARTICLE_CATEGORY,
    GENERIC_ARTICLE,
    MATCH_DAY_CENTRE,
    FIXTURES,
    RESULTS,
    TABLES,
    HOMEPAGE,
    EMPTY,
    UNSUPPORTED
}
