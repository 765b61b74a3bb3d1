/*
 * Parcelable article content tagged INSTAGRAM, holding a non-null title, author name, author link
 * and thumbnail link.
 */
package com.valberex.mancityapp.android.modelui.article

import kotlinx.parcelize.Parcelize

@Parcelize
data class InstagramArticleContent(
    val title: String,
    val authorName: String,
    val authorUrl: String,
    val thumbnailUrl: String
) : ArticleContent(ArticleContentType.INSTAGRAM)
