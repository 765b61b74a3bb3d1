/*
 * Pairs a link's display text with its target URL string.
 */
package com.valberex.mancityapp.android.article.model

data class ArticleContentLinkModel(
    val link: String,
    val linkUrl: String
)
