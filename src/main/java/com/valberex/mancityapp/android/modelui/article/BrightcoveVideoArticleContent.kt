/*
 * Parcelable video article content, tagged VIDEO, holding optional title, thumbnail and URL plus a
 * required video id and a premium flag.
 */
package com.valberex.mancityapp.android.modelui.article

import android.net.Uri
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrightcoveVideoArticleContent(
    val title: String?,
    val thumbnailUrl: String?,
    val videoId: String,
    val videoUrl: String?,
    val isPremium: Boolean
) : ArticleContent(ArticleContentType.VIDEO) {
    /**
     * Null when videoUrl is null; otherwise only the parsed URL's path, without scheme, host or
     * query.
     */
    fun getVideoUrlPath() = videoUrl?.let { Uri.parse(it).path }
}
