/*
 * Holds the required scheme prefix and the path parts placed around the profile id.
 */
@file:JvmName("SubscriptionUrlProviderKt")

package com.valberex.mancityapp.android.repository.provider.cityzens

internal const val HTTPS = "https://"

internal const val PROFILES_API_VERSION = "profiles/v3/"

internal const val SUBSCRIPTION_ENDPOINT = "/subscriptions"
