/*
 * Declares how a full subscriptions URL is built for one profile id.
 */
package com.valberex.mancityapp.android.repository.provider.cityzens

interface SubscriptionUrlProvider {
    fun buildSubscriptionsUrl(profileId: String): String
}
