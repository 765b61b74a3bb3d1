/*
 * Fetches the user's subscription catalogue on the io scheduler and picks the first entry named
 * exactly "Ott" that has a "city-plus-monthly" tier, turning it into a SubscriptionInfo. If no
 * entry matches, the returned Single fails with a plain Throwable carrying the
 * no-active-subscription message instead of emitting.
 */
package com.valberex.mancityapp.android.repository.provider.cityzens

import com.valberex.mancityapp.android.modelapi.ada.AdaSubscription
import com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo
import com.valberex.mancityapp.android.repository.service.McClient
import com.cyralin.utils.orFalse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PremiumSubscriptionDataProvider(
    private val mcClient: McClient
) {
    fun fetchSubscriptionInfo() = mcClient.getProfileApi().getSubscriptions()
        .subscribeOn(Schedulers.io())
        .flatMap {
            resolveSubscriptionInfo(it)
        }

    private fun resolveSubscriptionInfo(subscriptionList: List<AdaSubscription>): Single<SubscriptionInfo> {
        val subscriptionInfo = findOttSubscription(subscriptionList)
        return if (subscriptionInfo != null) {
            Single.just(subscriptionInfo)
        } else {
            Single.error(Throwable(NO_ACTIVE_SUBSCRIPTION_FOUND))
        }
    }

    /**
     * The name match is case-sensitive, and a null tiers list counts as no match through orFalse.
     */
    private fun findOttSubscription(
        subscriptionList: List<AdaSubscription>
    ) = subscriptionList
        .find { it.name == OTT && it.tiers?.any { it.name == CITY_PLUS_MONTHLY }.orFalse() }
        ?.let { buildSubscriptionInfo(it) }

    /**
     * product is the google integration value of the matching tier. A missing tier, integrations
     * object or value gives an empty string, as does any missing label below.
     */
    private fun buildSubscriptionInfo(adaSubscription: AdaSubscription) = SubscriptionInfo(
        product = adaSubscription.tiers?.find { it.name == CITY_PLUS_MONTHLY }?.integrations?.google.orEmpty(),
        headline = adaSubscription.labels?.headline?.value.orEmpty(),
        subHeadline = adaSubscription.labels?.subHeadline?.value.orEmpty(),
        benefits = adaSubscription.labels?.benefits?.value.orEmpty(),
        footer = adaSubscription.labels?.footer?.value.orEmpty(),
        buttonText = adaSubscription.labels?.buttonText?.value.orEmpty()
    )

    private companion object {
        const val CITY_PLUS_MONTHLY = "city-plus-monthly"
        const val OTT = "Ott"
        const val NO_ACTIVE_SUBSCRIPTION_FOUND = "No active subscription found!"
    }
}
