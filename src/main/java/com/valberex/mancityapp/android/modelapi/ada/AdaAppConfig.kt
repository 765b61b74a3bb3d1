/*
 * Gson model grouping app configuration: update settings, feature flags, a buy web view switch,
 * cityPlusInfo, an account hero image URL and app settings. forceUpdate and featureFlags are
 * declared non-null; the others may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaAppConfig(
    @SerializedName("forceUpdate") val forceUpdate: AdaAppUpdateConfig,
    @SerializedName("enableBuyWebView") val enableBuyWebView: Boolean?,
    @SerializedName("cityPlusInfo") val cityPlusInfo: AdaCityPlusInfo?,
    @SerializedName("accountHeroImageUrl") val accountHeroImageUrl: String?,
    @SerializedName("featureFlags") val featureFlags: AdaFeatureFlags,
    @SerializedName("appSettings") val appSettings: AdaAppSettings?
)
