/*
 * Wraps callback-based authorization and premium-subscription calls into RxJava Singles and
 * Completables that are subscribed on the io scheduler. Account refresh and purchase confirmation
 * both first get a token through a session refresh. They then pass its access token to the
 * subscription manager and, on success, record the time of the premium check. A purchase also
 * writes subscription flags to the user preferences, while the other methods delegate straight to
 * the authorization manager or read stored state.
 */
package com.cyralin.cityzens.common.account

import android.content.Intent
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelapi.ada.AdaUserSubscription
import com.valberex.mancityapp.android.modelapi.ada.SubscriptionPurchaseConfirmation
import com.valberex.mancityapp.android.modelui.cityzens.TokenInfo
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.cyralin.cityzens.common.ICityzensAuthorizationManagerCallback
import com.cyralin.cityzens.common.authorization.CityzensAuthorizationManager
import com.cyralin.cityzens.common.subscription.CityzensPremiumSubscriptionManager
import com.cyralin.utils.DateUtil
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state of its own; all state lives in the three injected collaborators.
 */
class CityzensAccountManager(private val authorizationManager: CityzensAuthorizationManager,
                             private val premiumSubscriptionManager: CityzensPremiumSubscriptionManager,
                             private val userPreferences: McUserPreferences) {

    // public interface
    fun refreshAccount(ignoreSubscriptionStatusUpdateErrors: Boolean): Completable = Completable.fromSingle(refreshAccountSingle(ignoreSubscriptionStatusUpdateErrors))

    /**
     * Emits the premium status after a token refresh; a failed token refresh fails the Single
     * whatever the flag is, since the flag only covers errors from the status check.
     */
    fun refreshAccountSingle(ignoreSubscriptionStatusUpdateErrors: Boolean): Single<Boolean> =
            fetchActiveTokenInfo()
                    .flatMap { refreshSubscriptionStatus(ignoreSubscriptionStatusUpdateErrors, it) }
                    .subscribeOn(Schedulers.io())

    fun logout() {
        authorizationManager.clearUserProfile()
    }

    fun cancelAuthorization() {
        authorizationManager.disposeService()
    }

    /**
     * Single.create defers the work, so each subscription triggers a fresh refreshSession call,
     * and subscribeOn starts that call on an io thread.
     */
    fun fetchActiveTokenInfo(): Single<TokenInfo> =
            Single.create<TokenInfo> { emitter -> emitActiveTokenInfo(emitter) }
                    .subscribeOn(Schedulers.io())

    /**
     * Like fetchActiveTokenInfo, the intent is only processed when the Single is subscribed, once
     * per subscription.
     */
    fun finishAuthorizationProcessSingle(data: Intent): Single<TokenInfo> =
            Single.create<TokenInfo> { emitter -> emitAuthorizationResult(data, emitter) }
                    .subscribeOn(Schedulers.io())

    fun createAuthorizationIntent(openRegisterTab: Boolean): Intent? =
            authorizationManager.createAuthorizationIntent(openRegisterTab)

    fun isRegistered(): Boolean = userPreferences.isPremiumUser

    fun setAuthorizationCallback(callback: (String?) -> Unit) {
        authorizationManager.withAccessToken(callback)
    }

    fun isPremiumSubscriber(): Boolean = premiumSubscriptionManager.shouldRefreshPremium()

    /**
     * The purchase is confirmed only after a token is obtained; a token refresh error ends the
     * Single before confirmPurchase is reached.
     */
    fun purchaseSubscription(purchaseConfirmation: SubscriptionPurchaseConfirmation): Single<AdaUserSubscription> =
            fetchActiveTokenInfo()
                    .flatMap { confirmSubscriptionPurchase(purchaseConfirmation, it) }
                    .subscribeOn(Schedulers.io())

    // private
    private fun refreshSubscriptionStatus(ignoreSubscriptionStatusUpdateErrors: Boolean,
                                          tokenInfo: TokenInfo): SingleSource<Boolean> =
            premiumSubscriptionManager
                    .checkPremiumStatus(tokenInfo.accessToken)
                    .onErrorReturn { handleSubscriptionUpdateError(ignoreSubscriptionStatusUpdateErrors, it) }
                    .doOnSuccess { markSubscriptionUpdated(it) }

    // Errors are swallowed (reported as "not premium") only when the caller asked for it
    private fun handleSubscriptionUpdateError(ignoreSubscriptionStatusUpdateErrors: Boolean, throwable: Throwable): Boolean {
        // Rethrowing inside onErrorReturn makes the Single fail instead of emitting false.
        if (!ignoreSubscriptionStatusUpdateErrors) {
            throw throwable
        }
        McLog.instance.logInfo("Ignored subscription update error" + throwable.localizedMessage)
        // This false then passes through doOnSuccess, so an ignored error still updates the
        // last-check timestamp.
        return false
    }

    @Suppress("UNUSED_PARAMETER")
    private fun markSubscriptionUpdated(dummyNecessaryToFulfillSignature: Boolean?) {
        // Only the current time is stored and the status value is discarded, so true and false
        // results update the timestamp alike.
        premiumSubscriptionManager.setLastPremiumCheck(DateUtil.instance.systemTimeMillis())
    }

    /**
     * Only onTokenReceived and onTokenRefreshError settle the emitter; the super calls keep the
     * interface's default handling of those events before the Single is completed.
     */
    private fun emitActiveTokenInfo(emitter: SingleEmitter<TokenInfo>) {
        authorizationManager.refreshSession(
                object : ICityzensAuthorizationManagerCallback {
                    override fun onTokenReceived(tokenInfo: TokenInfo) {
                        super.onTokenReceived(tokenInfo)
                        emitter.onSuccess(tokenInfo)
                    }

                    override fun onTokenRefreshError(tokenRefreshException: Throwable) {
                        super.onTokenRefreshError(tokenRefreshException)
                        emitter.onError(tokenRefreshException)
                    }
                })
    }

    /**
     * Here a login error, not a refresh error, is what fails the Single.
     */
    private fun emitAuthorizationResult(intent: Intent, emitter: SingleEmitter<TokenInfo>) {
        authorizationManager.handleAuthorizationResponse(
                intent,
                object : ICityzensAuthorizationManagerCallback {
                    override fun onTokenReceived(tokenInfo: TokenInfo) {
                        super.onTokenReceived(tokenInfo)
                        emitter.onSuccess(tokenInfo)
                    }

                    override fun onLoginError(loginException: Throwable) {
                        super.onLoginError(loginException)
                        emitter.onError(loginException)
                    }
                })
    }

    private fun confirmSubscriptionPurchase(purchaseConfirmation: SubscriptionPurchaseConfirmation,
                                            tokenInfo: TokenInfo): SingleSource<AdaUserSubscription> =
            premiumSubscriptionManager
                    .confirmPurchase(tokenInfo.accessToken, purchaseConfirmation)
                    .doOnSuccess { onSubscriptionPurchased(purchaseConfirmation, it) }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubscriptionPurchased(purchaseConfirmation: SubscriptionPurchaseConfirmation,
                                        userSubscription: AdaUserSubscription) {
        // Marks the user as subscribed and stores the purchased product id; the returned
        // subscription object is not read.
        premiumSubscriptionManager.setLastPremiumCheck(DateUtil.instance.systemTimeMillis())
        userPreferences.userHasSubscription = true
        userPreferences.activeSubscriptionId = purchaseConfirmation.productId
    }
}
