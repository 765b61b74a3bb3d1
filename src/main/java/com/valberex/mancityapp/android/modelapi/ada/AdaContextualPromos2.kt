package com.valberex.mancityapp.android.modelapi.ada

/**
 * Matches the contextual promo object e.g.:
 * {
 *     "heading": "Plus membership",
 *     "promos": [{}, {}, {}]
 * }
 */
data class AdaContextualPromos2(
    val heading: String?,
    val promos: List<AdaContextualPromoItem>?
)
