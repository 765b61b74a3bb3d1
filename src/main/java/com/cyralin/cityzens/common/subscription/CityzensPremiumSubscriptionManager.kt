/*
 * Decides when the user's premium status needs rechecking and runs that check and purchase
 * confirmation through the profiles provider. It records results in user preferences. The refresh
 * window is one minute in debug builds and one day otherwise, measured from the stored last-check
 * timestamp. This class writes that timestamp only through setLastPremiumCheck. A successful
 * status check stores the premium flag.
 */
package com.cyralin.cityzens.common.subscription

import android.text.format.DateUtils
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelapi.ada.SubscriptionPurchaseConfirmation
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.provider.cityzens.UserProfilesProvider
import com.cyralin.cityzens.common.BuildConfig
import com.cyralin.utils.isOlderThan
import io.reactivex.Single
import java.util.Date

class CityzensPremiumSubscriptionManager(
    private val userPreferences: McUserPreferences,
    private val userProfilesProvider: UserProfilesProvider
) {

    /**
     * A logged-out user never needs a refresh, whatever the stored timestamp holds.
     */
    fun shouldRefreshPremium(): Boolean =
        if (!userPreferences.userLoggedIn) {
            false
        } else {
            val shouldRefreshAfter = when {
                BuildConfig.IS_DEBUG -> DateUtils.MINUTE_IN_MILLIS
                else -> DateUtils.DAY_IN_MILLIS
            }
            // The stored value is read as epoch milliseconds, as Date(Long) expects.
            val lastUpdate = Date(userPreferences.lastTimePremiumChecked)
            lastUpdate.isOlderThan(shouldRefreshAfter)
        }

    fun checkPremiumStatus(accessToken: String?): Single<Boolean> {
        val profileId = userPreferences.userProfile?.id
        McLog.instance.logDebug("Checking user premium status...")
        // The token is checked before the profile id. Either one missing fails the returned Single
        // instead of throwing, so subscribers see it in onError.
        return when {
            accessToken == null -> Single.error(
                Throwable("accessToken == null; User was not authorized")
            )
            profileId == null -> Single.error(
                Throwable("profileId == null; this should never occur if user was authorized!")
            )
            else -> userProfilesProvider
                .checkPremiumSubscription(
                    accessToken, profileId
                )
                .doOnSuccess(::onPremiumStatusReceived)
        }
    }

    /**
     * Unlike checkPremiumStatus, nothing is saved here, and the provider's result passes through
     * unchanged.
     */
    fun confirmPurchase(accessToken: String?, purchaseConfirmation: SubscriptionPurchaseConfirmation) =
        when {
            accessToken == null -> Single.error(
                Throwable("accessToken == null; User was not authorized")
            )
            else -> userProfilesProvider
                .confirmSubscriptionPurchase(
                    accessToken,
                    purchaseConfirmation
                )
        }

    fun setLastPremiumCheck(timestamp: Long) {
        userPreferences.lastTimePremiumChecked = timestamp
    }

    private fun onPremiumStatusReceived(isPremium: Boolean) {
        userPreferences.userHasSubscription = isPremium
        McLog.instance.logDebug("User has premium: $isPremium")
        // Only a non-premium result clears the stored subscription id. A premium result leaves it
        // untouched.
        if (!isPremium) {
            userPreferences.activeSubscriptionId = null
        }
    }

    private companion object
}
