/*
 * Groups app-wide configuration: forced-update rules, purchase toggles and message, account hero
 * image, feature flags and settings.
 */
package com.valberex.mancityapp.android.modelui.config

data class AppConfig(
    val forceUpdateConfig: AppUpdateConfig,
    val enableBuyWebView: Boolean,
    val enableInAppPurchase: Boolean,
    val inAppPurchaseMessage: String,
    val accountHeroImageUrl: String,
    val featureFlags: FeatureFlags,
    val appSettings: AppSettings,
)
