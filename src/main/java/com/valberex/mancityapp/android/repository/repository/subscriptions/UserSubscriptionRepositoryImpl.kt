/*
 * Fetches a user's subscriptions: it builds a URL for the profile, sends the token as a Bearer
 * header through the profile API, and maps the awaited response.
 */
package com.valberex.mancityapp.android.repository.repository.subscriptions

import com.valberex.mancityapp.android.modelui.config.UserSubscription
import com.valberex.mancityapp.android.repository.mapper.toUserSubscriptions
import com.valberex.mancityapp.android.repository.provider.cityzens.SubscriptionUrlProvider
import com.valberex.mancityapp.android.repository.service.McClient
import kotlinx.coroutines.rx2.await

class UserSubscriptionRepositoryImpl(
    private val mcClient: McClient,
    private val urlProvider: SubscriptionUrlProvider
) : SubscriptionRepository {

    override suspend fun fetchUserSubscriptions(
        accessToken: String,
        profileId: String
    ): List<UserSubscription> {
        // await suspends until the Rx source emits and rethrows any error it signals; the
        // subscriptions field is then mapped to UI models.
        return mcClient.getProfileApi().getUserSubscriptionList(
            header = "Bearer $accessToken",
            url = urlProvider.buildSubscriptionsUrl(profileId)
        ).await().subscriptions.toUserSubscriptions()
    }
}
