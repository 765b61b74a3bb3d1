/*
 * Link targets of an article: an optional webpage link and a list of tag links.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaArticleLinks(
    @SerializedName("content:webpage")
    val mobileLink: AdaLink?,
    @SerializedName("content:tags")
    val tags: List<AdaLink>
)
