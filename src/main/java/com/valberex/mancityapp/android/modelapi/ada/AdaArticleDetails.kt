/*
 * Gson-mapped article detail, with links and extras read from the _links and _embedded keys.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

/**
 * The JSON key categoryName fills articleType, and primaryTag fills categoryName.
 */
data class AdaArticleDetails(
    val id: String,
    val language: String,
    val title: String,
    val summary: String,
    val isPremium: Boolean,
    val publishedDate: String,
    @SerializedName("categoryName")
    val articleType: AdaArticleType,
    @SerializedName("primaryTag")
    val categoryName: String,
    val body: AdaArticleBody,
    @SerializedName("_links")
    val articleLinks: AdaArticleLinks,
    @SerializedName("_embedded")
    val detailsExtra: AdaArticleDetailsExtra
) {
    /**
     * Only a non-empty id makes an article valid; no other field is checked.
     */
    fun isValid(): Boolean {
        return id.isNotEmpty()
    }
}
