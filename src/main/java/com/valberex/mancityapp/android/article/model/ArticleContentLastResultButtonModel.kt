/*
 * Carries the article id and destination string for a last-result button.
 */
package com.valberex.mancityapp.android.article.model

data class ArticleContentLastResultButtonModel(
    val articleId: String,
    val destination: String
)
