/*
 * UI model of one account card; toAccountCardModels sets isTicketingEnabled false, and
 * updateTicketingAvailability later recomputes it.
 */
package com.cyralin.myaccount.presentation.model

import androidx.compose.runtime.Stable

@Stable
data class AccountCardModel(
    val alias: String,
    val title: String,
    val description: String,
    val image: String,
    val iconId: String,
    val isEnabledMobile: Boolean,
    val isTicketingEnabled: Boolean,
    val mobileAppUrl: MobileAppUrlModel
)
