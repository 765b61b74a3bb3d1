/*
 * Extras for an article, read from its _embedded JSON object; every field is nullable, so any of
 * them may be missing.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.valberex.mancityapp.android.modelapi.common.ApiImage

data class AdaArticleDetailsExtra(
    val image: ApiImage?,
    val imageVariants: List<ApiImage>? = null,
    val authors: List<AdaAuthor>?,
    val photographers: List<AdaAuthor>?,
    val video: AdaVideo?,
    val fixture: AdaFixtureItem?,
    val scores: List<AdaScoreItem>?
)
