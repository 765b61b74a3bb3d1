/*
 * Builds the whole home screen list by running each section converter on the same response and
 * then placing the results in a fixed order. Whether MDC cards exist decides the top of the page,
 * and the article converter is told whether they do. Sections that come back null are left out.
 * convertCampaign separately maps the campaign response into its UI model.
 */
package com.valberex.mancityapp.android.repository.provider.homescreen

import com.valberex.mancityapp.android.modelapi.ada.AdaCampaign
import com.valberex.mancityapp.android.modelapi.ada.AdaHomeScreenContent
import com.valberex.mancityapp.android.modelui.campaign.Campaign
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.utils.nullIfBlank

class HomescreenConverter(
    private val homescreenCityPlusSectionConverter: HomescreenCityPlusSectionConverter,
    private val homescreenMdcConverter: HomeScreenMdcConverter,
    private val homescreenPromosConverter: HomescreenPromosConverter,
    private val homescreenArticleConverter: HomescreenArticleConverter,
    private val homescreenFixturesAndTablesConverter: HomescreenFixturesAndTablesConverter
) {
    fun buildHomescreen(apiData: AdaHomeScreenContent): List<ListItemViewModel> {
        // MDC box
        val mdccards = homescreenMdcConverter.convertToMdcCards(apiData.nextFixture, apiData.MDCCardImageUrl)
        // Top story
        val topArticle = apiData.featuredItem?.let {
            // The second argument is true only when MDC cards were produced.
            homescreenArticleConverter.convertFeaturedArticle(it, mdccards != null)
        }
        // Contextual promos
        val (topPromoItem, bottomPromoItem) = homescreenPromosConverter.convertContextualPromos(
            contextualPromos = apiData.contextualPromos,
            contextualPromos2 = apiData.contextualPromos2
        )
        // News box
        val (newsItems, bottomNewsItem) = homescreenArticleConverter.convertArticles(apiData.feed)

        // Image promos come back as a pair whose two halves are placed before and after the City
        // Plus rows.
        val footerPromoItem = homescreenPromosConverter.convertImagePromos(apiData.imagePromos)

        /* CITY PLUS */
        val cityPlusSection = homescreenCityPlusSectionConverter.toSections(apiData)

        // Tables and fixtures
        val fixtureListsItem = homescreenFixturesAndTablesConverter.toFixtureListsViewModel(apiData.fixtureLists)
        val tablesItem = homescreenFixturesAndTablesConverter.toTablesViewModel(apiData.leagueTables)

        // Order is the top block, news items, first footer promo, City Plus, second footer promo,
        // remaining news, fixtures, tables and bottom promo. toList returns a read-only copy.
        return mutableListOf<ListItemViewModel>().apply {
            // With MDC cards, both of them lead and the top promo moves ahead of the article.
            // Without them, the article comes first.
            if (mdccards != null) {
                add(mdccards.first)
                add(mdccards.second)
                topPromoItem?.let { add(it) }
                topArticle?.let { add(it) }
            } else {
                topArticle?.let { add(it) }
                topPromoItem?.let { add(it) }
            }
            newsItems?.let { addAll(it) }
            footerPromoItem.first?.let { add(it) }
            cityPlusSection?.let { addAll(it) }
            footerPromoItem.second?.let { add(it) }
            bottomNewsItem?.let { addAll(it) }
            fixtureListsItem?.let { add(it) }
            tablesItem?.let { add(it) }
            bottomPromoItem?.let { add(it) }
        }.toList()
    }

    /**
     * Returns null when the campaign or its id is missing, through return inside the elvis.
     * Minimum version and button text pass through nullIfBlank before they reach the model.
     */
    fun convertCampaign(adaCampaign: AdaCampaign?): Campaign? {
        return Campaign(
            id = adaCampaign?.id ?: return null,
            minAndroidVersion = adaCampaign.minAndroidVersion.nullIfBlank(),
            title = adaCampaign.title,
            subtitle = adaCampaign.subtitle,
            imageUrl = adaCampaign.imageUrl,
            buttonText = adaCampaign.adaCampaignButton?.text.nullIfBlank(),
            buttonAction = adaCampaign.adaCampaignButton?.actionUrl
        )
    }
}
