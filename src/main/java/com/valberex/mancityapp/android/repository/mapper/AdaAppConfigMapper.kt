/*
 * Converts the nullable API app-config model into the UI AppConfig, replacing missing values with
 * empty strings or fixed defaults. toAppConfig is the entry point and delegates the update config
 * and settings to the helpers here. Account cards are not part of AppConfig and are mapped
 * separately by toAccountCards.
 */
package com.valberex.mancityapp.android.repository.mapper

import com.valberex.mancityapp.android.modelapi.ada.AdaAccountCard
import com.valberex.mancityapp.android.modelapi.ada.AdaAppConfig
import com.valberex.mancityapp.android.modelapi.ada.AdaAppSettings
import com.valberex.mancityapp.android.modelapi.ada.AdaAppUpdateConfig
import com.valberex.mancityapp.android.modelui.config.AccountCard
import com.valberex.mancityapp.android.modelui.config.AppConfig
import com.valberex.mancityapp.android.modelui.config.AppSettings
import com.valberex.mancityapp.android.modelui.config.AppUpdateConfig
import com.valberex.mancityapp.android.modelui.config.FeatureFlags
import com.valberex.mancityapp.android.modelui.config.MobileAppUrl
import com.cyralin.utils.orFalse

/**
 * A missing settings object yields no subscriptions and an empty project id instead of failing.
 */
private fun AdaAppSettings?.toAppSettings(): AppSettings {
    if (this == null) {
        return AppSettings(emptySet(), "")
    }
    return AppSettings(subscriptionListString.orEmpty().toSubscriptionSet(), clarityProjectId.orEmpty())
}

/**
 * Splits on commas and trims each part, e.g. " a, b,a" gives {a, b}; an empty string gives a set
 * holding one empty string, not an empty set.
 */
private fun String.toSubscriptionSet(): Set<String> {
    return split(",").map { subscription ->
        subscription.trim()
    }.toSet()
}

/**
 * A null list maps to an empty list; each card's missing text fields become empty, and a missing
 * link object gives an empty label and url.
 */
fun List<AdaAccountCard>?.toAccountCards(): List<AccountCard> {
    if (this == null) {
        return emptyList()
    }
    return this.map { adaAccountCard ->
        AccountCard(
            alias = adaAccountCard.alias.orEmpty(),
            title = adaAccountCard.title.orEmpty(),
            description = adaAccountCard.description.orEmpty(),
            image = adaAccountCard.image.orEmpty(),
            iconId = adaAccountCard.iconId.orEmpty(),
            isEnabledMobile = adaAccountCard.isEnabledMobile,
            mobileAppUrl = MobileAppUrl(
                label = adaAccountCard.mobileAppUrl?.label.orEmpty(),
                url = adaAccountCard.mobileAppUrl?.url.orEmpty(),
                isExternalLink = adaAccountCard.mobileAppUrl?.isExternalLink.orFalse()
            )
        )
    }
}

fun AdaAppConfig.toAppConfig(): AppConfig {
    val appUpdateConfig: AppUpdateConfig = forceUpdate.toAppUpdateConfig()
    val enableBuyWebView: Boolean = enableBuyWebView ?: false
    // Purchasing defaults to enabled when the City Plus block or its flag is missing, unlike
    // enableBuyWebView, which defaults to false.
    val isEnabledPurchase = cityPlusInfo?.cityPlusPurchaseEnabled ?: true
    val cityPlusPurchaseDisabledMessage = cityPlusInfo?.purchaseDisabledMessage.orEmpty()
    val accountHeroImageUrl = accountHeroImageUrl.orEmpty()
    val featureFlags = FeatureFlags(
        featureFlags.isWhatsNewEnabled.orFalse(),
        featureFlags.isGalroTroTestModeEnabled.orFalse(),
        featureFlags.isClarityEnabled.orFalse()
    )
    val appSettings = appSettings.toAppSettings()
    return AppConfig(
        appUpdateConfig,
        enableBuyWebView,
        isEnabledPurchase,
        cityPlusPurchaseDisabledMessage,
        accountHeroImageUrl,
        featureFlags,
        appSettings
    )
}

/**
 * A missing version or message becomes an empty string.
 */
fun AdaAppUpdateConfig.toAppUpdateConfig() = AppUpdateConfig(
    minimumVersion = minimumVersion.orEmpty(),
    updateMessage = updateMessage.orEmpty()
)
