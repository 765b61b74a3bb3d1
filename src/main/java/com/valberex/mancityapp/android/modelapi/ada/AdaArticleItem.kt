/*
 * One article as Gson reads it from JSON, with some JSON keys differing from the property names.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

/**
 * The JSON key categoryName fills articleType and primaryTag fills categoryName, so these
 * properties read keys named after each other.
 */
data class AdaArticleItem(
    val id: String,
    val language: String?,
    val title: String,
    val isPremium: Boolean,
    val publishedDate: String,
    @SerializedName("isShorthandPage")
    val isShortHandPage: Boolean?,
    @SerializedName("categoryName")
    val articleType: AdaArticleType,
    @SerializedName("primaryTag")
    val categoryName: String,
    @SerializedName("_links")
    val articleLinks: AdaArticleLinks,
    @SerializedName("_embedded")
    val articleExtra: AdaArticleExtra
)
