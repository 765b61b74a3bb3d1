/*
 * Holds one image promo (key, title, image URL and link), every field nullable.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaImagePromoItem(
    val key: String?,
    val title: String?,
    val imageUrl: String?,
    val url: String?
)
