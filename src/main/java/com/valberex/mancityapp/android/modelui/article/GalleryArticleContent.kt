/*
 * Parcelable article content tagged PICTURE_GALLERY that wraps a list of images, which nothing
 * here stops from being empty.
 */
package com.valberex.mancityapp.android.modelui.article

import com.valberex.mancityapp.android.modelui.common.Image
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryArticleContent(
    val gallery: List<Image>
) : ArticleContent(ArticleContentType.PICTURE_GALLERY)
