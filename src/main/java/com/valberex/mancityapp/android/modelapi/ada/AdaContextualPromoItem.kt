/*
 * One promo entry in the AdaContextualPromos2 list; every JSON field is optional.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaContextualPromoItem(
    val key: String?,
    val title: String?,
    val imageUrl: String?,
    val url: String?,
    val show: Boolean?
)
