/*
 * Kinds of article that an article list item can be.
 */
package com.valberex.mancityapp.android.modelui.article

enum class ArticleType {
    STANDARD_ARTICLE,
    MATCH_REPORT,
    MATCH_PREVIEW,
    GALLERY,
    VIDEO
}
