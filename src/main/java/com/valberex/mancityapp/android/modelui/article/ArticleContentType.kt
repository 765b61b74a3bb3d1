/*
 * Kinds of block an article body can contain, one constant per block kind.
 */
package com.valberex.mancityapp.android.modelui.article

enum class ArticleContentType {
    RICH_TEXT,
    PICTURE,
    INSTAGRAM,
    YOUTUBE,
    PICTURE_GALLERY,
    VIDEO,
    NEXT_FIXTURE,
    LAST_RESULT,
    LEAGUE_TABLE,
    CITIZENS,
    TABULAR_DATA,
    TWITTER
}
