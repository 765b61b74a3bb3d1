/*
 * Wraps one text string as a parcelable rich-text article block.
 */
package com.valberex.mancityapp.android.modelui.article

import kotlinx.parcelize.Parcelize

@Parcelize
data class RichTextArticleContent(
    val text: String
) : ArticleContent(ArticleContentType.RICH_TEXT)
