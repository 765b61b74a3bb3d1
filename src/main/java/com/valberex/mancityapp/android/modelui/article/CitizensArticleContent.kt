/*
 * Parcelable article content tagged CITIZENS, holding a non-null id, title, preview link and
 * preview image link.
 */
package com.valberex.mancityapp.android.modelui.article

import kotlinx.parcelize.Parcelize

@Parcelize
data class CitizensArticleContent(
    val id: String,
    val title: String,
    val previewUrl: String,
    val previewImageUrl: String
) : ArticleContent(ArticleContentType.CITIZENS)
