/*
 * Filters cards for display, then flags the ticketing card based on the profile and an enabled
 * flag.
 */
package com.cyralin.myaccount.presentation.model

fun filterCards(
    cardsList: List<AccountCardModel>,
    profile: UserProfileModel?
): List<AccountCardModel> = with(cardsList.filter { it.isEnabledMobile }) {
    // Example: ticketing and cityzensFeed cards with a logged-in profile whose ticketingAccountId
    // is empty leave only cityzensFeed.
    if (profile.isNotNullAndLoggedIn() && profile?.ticketingAccountId.isNullOrEmpty()) {
        filter { it.alias != CardTypeModel.TICKETING.alias }
    } else {
        this
    }
}

fun updateTicketingAvailability(
    cardsList: List<AccountCardModel>,
    isTicketingEnabled: Boolean,
    profile: UserProfileModel?
): List<AccountCardModel> = filterCards(cardsList, profile).map { card ->
    card.copy(isTicketingEnabled = isTicketingEnabled && card.alias == CardTypeModel.TICKETING.alias)
}
