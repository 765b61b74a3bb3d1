/*
 * Groups the sections of one home screen response as Gson reads them: featured and news articles,
 * promos, fixtures, tables and config links. Several JSON keys differ from the Kotlin names, and
 * fields without an annotation bind by their own name.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

/**
 * Only some sections are typed nullable, and MDCCardImageUrl reads configItems with no null check.
 */
data class AdaHomeScreenContent(
    @SerializedName("featured")
    val featuredItem: AdaArticleItem?,
    @SerializedName("news")
    val feed: List<AdaArticleItem>,
    val nextFixture: AdaFixtureItem?,
    @SerializedName("imagepromos")
    val imagePromos: List<AdaImagePromoItem>,
    @SerializedName("links")
    val configItems: List<AdaConfigLink>,
    @SerializedName("contextualpromos")
    val contextualPromos: List<AdaContextualPromoItem>?,
    @SerializedName("fixtureLists")
    val fixtureLists: List<AdaFixtureLists>?,
    val leagueTables: List<AdaLeagueTable>?,
    val contextualPromos2: AdaContextualPromos2?,
    val campaign: AdaCampaign?,
    val topPicksSection: AdaTopPicksSection?,
    val liveAndUpcoming: AdaLiveAndUpcoming?
) {
    /**
     * Takes the first link where isMDCHeroImage holds; yields an empty string, not null, when no
     * link matches.
     */
    val MDCCardImageUrl: String
        get() = configItems.firstOrNull { it.isMDCHeroImage }?.value ?: ""
}
