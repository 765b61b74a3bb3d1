/*
 * Embedded media of an article; the image, video and image variants each default to null.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.valberex.mancityapp.android.modelapi.common.ApiImage

data class AdaArticleExtra(
    val image: ApiImage? = null,
    val video: AdaVideo? = null,
    val imageVariants: List<ApiImage>? = null
)
