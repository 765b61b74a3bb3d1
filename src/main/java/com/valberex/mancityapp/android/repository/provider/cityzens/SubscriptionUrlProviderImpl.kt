package com.valberex.mancityapp.android.repository.provider.cityzens

import com.valberex.mancityapp.android.log.McLog

class SubscriptionUrlProviderImpl(private val baseUrl: String) : SubscriptionUrlProvider {

    override fun buildSubscriptionsUrl(profileId: String): String = when {
        baseUrl.isEmpty() -> {
            McLog.logError("URL for subscriptions is empty!")
            ""
        }
        !baseUrl.startsWith(HTTPS) -> {
            McLog.logError("Incorrect subscriptions host URL: $baseUrl")
            ""
        }
        profileId.isEmpty() -> {
            McLog.logError("profileId for subscriptions is empty!")
            ""
        }
        else -> {
            // The pieces are joined with no separator added, so the base must already end with a
            // slash.
            val url = "$baseUrl$PROFILES_API_VERSION$profileId$SUBSCRIPTION_ENDPOINT"
            McLog.logDebug("URL for subscription: $url")
            url
        }
    }
}
