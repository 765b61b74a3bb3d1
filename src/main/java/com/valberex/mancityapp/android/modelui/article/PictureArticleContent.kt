/*
 * Holds an image URL and its caption as a parcelable picture article block.
 */
package com.valberex.mancityapp.android.modelui.article

import kotlinx.parcelize.Parcelize

@Parcelize
data class PictureArticleContent(
    val url: String,
    val subtitle: String
) : ArticleContent(ArticleContentType.PICTURE)
