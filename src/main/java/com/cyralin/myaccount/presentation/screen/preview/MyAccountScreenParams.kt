package com.cyralin.myaccount.presentation.screen.preview

import com.cyralin.myaccount.presentation.model.AccountCardModel
import com.cyralin.myaccount.presentation.model.MobileAppUrlModel

internal val accountCards = listOf(
    AccountCardModel(
        id = "tickets",
        title = "Tickets",
        description = "Manage your match tickets and tours",
        imageUrl = "",
        buttonText = "Ticket",
        isClickable = true,
        isEnabled = true,
        urls = MobileAppUrlModel(
            pageLink = "https://tickets.club.example/crmdetails.aspx",
            pageLinkV2 = "https://tickets.club.example/crmdetails.aspx",
            requiresActiveUserSession = true,
        ),
    ),
    AccountCardModel(
        id = "",
        title = "Shop",
        description = "Riverside Athletic Official Store with products in all sizes",
        imageUrl = "",
        buttonText = "Ticket",
        isClickable = true,
        isEnabled = true,
        urls = MobileAppUrlModel(
            pageLink = "",
            pageLinkV2 = "",
            requiresActiveUserSession = false,
        ),
    ),
    AccountCardModel(
        id = "",
        title = "Subscriptions",
        description = "Manage your CITY+ and coaching subscriptions",
        imageUrl = "",
        buttonText = "Ticket",
        isClickable = true,
        isEnabled = true,
        urls = MobileAppUrlModel(
            pageLink = "",
            pageLinkV2 = "",
            requiresActiveUserSession = false,
        ),
    ),
    AccountCardModel(
        id = "cityzensFeed",
        title = "Cityzens Feed",
        description = "Discover games, competitions, quizzes and more",
        imageUrl = "https://web.stage.club.example/meta/media/uo3jxprf/players-feed.png",
        buttonText = "Ticket",
        isClickable = true,
        isEnabled = true,
        urls = MobileAppUrlModel(
            pageLink = "",
            pageLinkV2 = "",
            requiresActiveUserSession = false,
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
    val buttons: List<AccountCardModel> get() = cards
}
