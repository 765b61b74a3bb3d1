/*
 * Names the kinds of events an article content callback can report, one constant per case.
 */
package com.valberex.mancityapp.android.article.view

enum class ArticleContentCallbackType {
    VIDEO_STARTS_PLAYING,
    LINK,
    LINK_ERROR,
    INSTAGRAM_LINK,
    RESULTS,
    LAST_RESULT_BUTTON,
    FIXTURES,
    NEXT_FIXTURE,
    TABLES,
    ORIENTATION_CHANGE,
    PREMIUM_VIDEO,
    VIDEO_EVENT_LOG,
    VIDEO_PROGRESS_LOG,
    CITIZENS,
    CITIZENS_TITLE
}
