/*
 * Records a video's id, an integer progress value and the platform name.
 */
package com.valberex.mancityapp.android.article.model

data class ArticleContentVideoProgressLogModel(
    val videoId: String,
    val progress: Int,
    val platform: String
)
