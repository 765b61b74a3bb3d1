/*
 * One page of parsed articles together with the isNextPage flag.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaArticleList(
    val isNextPage: Boolean,
    val articles: List<AdaArticleItem>
)
