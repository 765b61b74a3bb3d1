package com.valberex.mancityapp.android.article.model

/**
 * label is the video title from video_title.
 */
data class ArticleContentVideoPremiumModel(
    val videoId: String,
    val label: String,
    val url: String
)
