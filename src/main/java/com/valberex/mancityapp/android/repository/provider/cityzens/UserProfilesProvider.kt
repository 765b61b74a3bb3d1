/*
 * Wraps profile API calls for confirming a purchase, checking whether the user's current country
 * is on the allowed list, and checking whether the user holds a current paid ott subscription.
 * Each request is subscribed on the io scheduler. The token-based calls send the access token as a
 * Bearer header, and the subscription check takes its URL from SubscriptionUrlProvider.
 */
package com.valberex.mancityapp.android.repository.provider.cityzens

import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelapi.ada.AdaCountry
import com.valberex.mancityapp.android.modelapi.ada.AdaCurrentCountry
import com.valberex.mancityapp.android.modelapi.ada.AdaUserSubscription
import com.valberex.mancityapp.android.modelapi.ada.AdaUserSubscriptionList
import com.valberex.mancityapp.android.modelapi.ada.SubscriptionPurchaseConfirmation
import com.valberex.mancityapp.android.repository.service.McClient
import com.cyralin.system.throwable.ConnectionErrorThrowable
import com.cyralin.utils.orFalse
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class UserProfilesProvider(
    private val mcClient: McClient,
    private val urlProvider: SubscriptionUrlProvider
) {
    companion object {
        private const val TYPE_PAID = "paid"
        private const val NAME_OTT = "ott"
    }

    fun confirmSubscriptionPurchase(accessToken: String, purchaseConfirmation: SubscriptionPurchaseConfirmation) =
        mcClient.getProfileApi().confirmSubscriptionPurchase("Bearer $accessToken", purchaseConfirmation)
            .subscribeOn(Schedulers.io())

    /**
     * Both requests are subscribed on io separately, so they run at the same time, and zip emits
     * once both succeed. An error from either request or from the check is rewrapped as
     * ConnectionErrorThrowable with its localized message.
     */
    fun checkWhitelistedCountry() =
        Single.zip(
            mcClient.getProfileApi().getCountries().subscribeOn(Schedulers.io()),
            mcClient.getProfileApi().getCurrentCountry().subscribeOn(Schedulers.io()),
            BiFunction<List<AdaCountry>, AdaCurrentCountry, Boolean> { whitelistedCounty, currentCountry ->
                isCountryWhitelisted(whitelistedCounty, currentCountry)
            }
        ).onErrorResumeNext {
            Single.error(ConnectionErrorThrowable(it.localizedMessage))
        }

    /**
     * An invalid base URL or an empty profile id makes the URL an empty string, which is passed to
     * the API unchanged.
     */
    fun checkPremiumSubscription(accessToken: String, profileId: String) =
        mcClient.getProfileApi().getUserSubscriptionList(
            "Bearer $accessToken",
            urlProvider.buildSubscriptionsUrl(profileId)
        )
            .subscribeOn(Schedulers.io())
            .map { it.checkPremium() }

    private fun isCountryWhitelisted(whitelistedCounty: List<AdaCountry>, currentCountry: AdaCurrentCountry): Boolean {
        val whitelistedCounties = whitelistedCounty.map { it.isoCode }
        // This is an exact string match against the isoCode list, so an empty list always gives
        // false.
        val isAllowed = whitelistedCounties.contains(currentCountry.countryCode)

        McLog.logDebug("User country code: ${currentCountry.countryCode}, is whitelisted: $isAllowed")
        return isAllowed
    }

    private fun AdaUserSubscriptionList.checkPremium() = this.hasActivePremiumSubscription()

    private fun AdaUserSubscriptionList.hasActivePremiumSubscription(): Boolean {
        // Lowercasing with Locale.US keeps the match independent of the device locale. A null type
        // or name never matches, and a null isCurrent counts as not current.
        val premiumSubscriptionList = subscriptions.filter { subscription ->
            subscription.type?.lowercase(Locale.US) == TYPE_PAID &&
                    subscription.name?.lowercase(Locale.US) == NAME_OTT
        }

        McLog.logDebug("User premium subs: $premiumSubscriptionList")
        return premiumSubscriptionList.any { it.isCurrent.orFalse() }
    }
}
