/*
 * Seven data classes each carry one payload for the fragment, and two data objects carry none; the
 * sealed parent lets a when over them be exhaustive.
 */
package com.valberex.mancityapp.android.homescreen.viewmodel

import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.campaign.Campaign
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel

/**
 * Where HomeScreenViewModel asks HomeScreenFragment to go.
 */
sealed class HomeNavigationEvent {
    data class OnOpenArticle(val data: ArticleItemViewModel) : HomeNavigationEvent()
    data class OnOpenVideoArticle(val data: ArticleItemViewModel) : HomeNavigationEvent()
    data class OnOpenShortHandArticle(val data: ArticleItemViewModel) : HomeNavigationEvent()
    data class OnRequestCampaign(val data: Campaign) : HomeNavigationEvent()
    /**
     * The three values travel as one Triple and are read by position: a Boolean, a fixture and a
     * String.
     */
    data class OnStartMdc(val data: Triple<Boolean, FixtureItemViewModel, String>) : HomeNavigationEvent()
    data class OnOpenUrl(val data: String) : HomeNavigationEvent()
    data class OnOpenDeepLink(val data: String) : HomeNavigationEvent()
    data object OnOpenMyAccount : HomeNavigationEvent()
    data object OnRequestWhatsNew : HomeNavigationEvent()
}
