/*
 * Holds the sample data and parameter type for account screen previews. accountCards is a fixed
 * list of four AccountCardModel entries, and MyAccountScreenParams groups it with the header
 * strings that MyAccountCardsParametersProvider fills in.
 */
package com.cyralin.myaccount.presentation.screen.preview

import com.cyralin.myaccount.presentation.model.AccountCardModel
import com.cyralin.myaccount.presentation.model.MobileAppUrlModel

/**
 * Internal, so only this module's code can use it. Every card is mobile-enabled, with ticketing
 * off and an internal link; only the first has a mobile URL and only the last has an image.
 */
internal val accountCards = listOf(
    AccountCardModel(
        alias = "tickets",
        title = "Tickets",
        description = "Manage your match tickets and tours",
        image = "",
        iconId = "",
        isEnabledMobile = true,
        isTicketingEnabled = false,
        mobileAppUrl = MobileAppUrlModel(
            label = "Ticket",
            url = "https://tickets.club.example/crmdetails.aspx",
            isExternalLink = false,
        ),
    ),
    AccountCardModel(
        alias = "",
        title = "Shop",
        description = "Riverside Athletic Official Store with products in all sizes",
        image = "",
        iconId = "",
        isEnabledMobile = true,
        isTicketingEnabled = false,
        mobileAppUrl = MobileAppUrlModel(
            label = "Ticket",
            url = "",
            isExternalLink = false,
        ),
    ),
    AccountCardModel(
        alias = "",
        title = "Subscriptions",
        description = "Manage your CITY+ and coaching subscriptions",
        image = "",
        iconId = "",
        isEnabledMobile = true,
        isTicketingEnabled = false,
        mobileAppUrl = MobileAppUrlModel(
            label = "Ticket",
            url = "",
            isExternalLink = false,
        ),
    ),
    AccountCardModel(
        alias = "cityzensFeed",
        title = "Cityzens Feed",
        description = "Discover games, competitions, quizzes and more",
        image = "https://web.stage.club.example/meta/media/uo3jxprf/players-feed.png",
        iconId = "",
        isEnabledMobile = true,
        isTicketingEnabled = false,
        mobileAppUrl = MobileAppUrlModel(
            label = "Ticket",
            url = "",
            isExternalLink = false,
        ),
    ),
)

/**
 * What the account screen previews show; buttons are the cards.
 */
data class MyAccountScreenParams(
    val cards: List<AccountCardModel>,
    val userDetails: String,
    val batchAndTier: String,
    val cityPoints: String,
    val nextTier: String,
    val isUserUnderThirteen: Boolean,
) {
    // A getter rather than a stored field, so buttons always returns the same list instance as
    // cards and is left out of equals, copy and toString.
    val buttons: List<AccountCardModel> get() = cards
}
