/*
 * Immutable action, video id and platform strings, compared by value.
 */
package com.valberex.mancityapp.android.article.model

data class ArticleContentVideoEventLogModel(
    val action: String,
    val videoId: String,
    val platform: String
)
