/*
 * Declares the suspending fetch of a user's subscriptions from an access token and profile id.
 */
package com.valberex.mancityapp.android.repository.repository.subscriptions

import com.valberex.mancityapp.android.modelui.config.UserSubscription

interface SubscriptionRepository {
    suspend fun fetchUserSubscriptions(accessToken: String, profileId: String): List<UserSubscription>
}
