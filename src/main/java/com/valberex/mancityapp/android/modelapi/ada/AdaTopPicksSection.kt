/*
 * Groups an optional heading, one featured pick and a list of other picks.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaTopPicksSection(
    val heading: String?,
    val featuredPick: AdaFeaturedPick?,
    val otherPicks: List<AdaOtherPickItem>?
)
