/*
 * Account card data: display text, images, a nullable mobile-enabled flag and an app link.
 */
package com.valberex.mancityapp.android.modelui.config

data class AccountCard(
    val alias: String,
    val title: String,
    val description: String,
    val image: String,
    val iconId: String,
    val isEnabledMobile: Boolean?,
    val mobileAppUrl: MobileAppUrl,
)
