/*
 * Article block tagged YOUTUBE that holds only a video id, parcelable like the other blocks.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class YouTubeArticleContent(val videoId: String) : ArticleContent(ArticleContentType.YOUTUBE), Parcelable
