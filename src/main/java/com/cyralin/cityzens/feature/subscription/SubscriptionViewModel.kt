/*
 * Drives a subscription screen by fetching subscription info from the provider, then asking the
 * billing manager for product details of the product that info names. Headline, benefits, price,
 * loading, purchase success and error events are all exposed as LiveData derived from these two
 * sources. Loading is true while either the billing manager reports loading or the info fetch is
 * running. reload() reuses cached info or fetches it, then starts the billing connection, and
 * startPurchase only works once product details have arrived.
 */
package com.cyralin.cityzens.feature.subscription

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo
import com.valberex.mancityapp.android.repository.provider.cityzens.PremiumSubscriptionDataProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.cityzens.feature.billing.BillingManager
import com.cyralin.system.throwable.ConnectionErrorThrowable
import com.cyralin.utils.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException

class SubscriptionViewModel(
    private val billingManager: BillingManager,
    private val premiumBenefitsProvider: PremiumSubscriptionDataProvider
) : AnalyticsViewModel() {

    private val infoLiveData: MutableLiveData<SubscriptionInfo> = MutableLiveData()
    private val headlineLive: LiveData<String> = infoLiveData.map { it.headline }
    /**
     * Entries are separated by two line breaks, so ["A", "B"] becomes "A", a blank line, then "B".
     */
    private val benefitsTextLive: LiveData<String> = infoLiveData.map { it.benefits.joinToString("\n\n") }

    private val purchaseSuccessEvents: LiveData<Boolean> = billingManager.purchaseSuccess
    /**
     * Uses the first pricing phase of the first offer of the first product; a missing level at any
     * step gives an empty string.
     */
    private val priceText: LiveData<String> = billingManager.productDetails.map { productDetailsList ->
        productDetailsList.firstOrNull()?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
    }

    private val errorEventsLive: LiveEvent<SubscriptionErrorDTO> = billingManager.errorEvents

    /**
     * Set true when the fetch subscribes and false in doFinally, which also runs when the fetch is
     * disposed.
     */
    private val fetchingState = MutableLiveData<Boolean>()

    // Loading while either the billing client or the subscription fetch is busy
    private val loading = MediatorLiveData<Boolean>().apply {
        // Each source reads the other's current value, and an unset value counts as false.
        addSource(billingManager.loadingState) { loadingState ->
            value = loadingState || fetchingState.value == true
        }
        addSource(fetchingState) { fetchState ->
            value = billingManager.loadingState.value == true || fetchState
        }
    }

    /**
     * Cached after a successful fetch so reload() can skip the network.
     */
    private var subscriptionInfo: SubscriptionInfo? = null
    private var disposable: Disposable? = null

    val isLoading: LiveData<Boolean>
        get() = loading

    val priceLabel: LiveData<String>
        get() = priceText

    val purchaseSuccess: LiveData<Boolean>
        get() = purchaseSuccessEvents

    val benefitsText: LiveData<String>
        get() = benefitsTextLive

    val errorEvents: LiveEvent<SubscriptionErrorDTO>
        get() = errorEventsLive

    val headline: LiveData<String>
        get() = headlineLive

    private fun fetchSubscriptions() {
        // Cancels any earlier fetch so at most one is in flight.
        disposable?.dispose()
        disposable = premiumBenefitsProvider
            .fetchSubscriptionInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { fetchingState.value = true }
            .doFinally { fetchingState.value = false }
            .subscribe({ info ->
                subscriptionInfo = info
                onSubscriptionsResult(info!!)
            }, ::onSubscriptionsError)
    }

    private fun onSubscriptionsError(throwable: Throwable) {
        McLog.instance.logError("onSubscriptionsError: ${throwable.localizedMessage}")
        trackCityPlus("error_${throwable.localizedMessage}", billingManager.productDetails.value?.firstOrNull()?.productId.orEmpty())
        // Connection failures get a retry callback that fetches again; any other failure sends a
        // default error.
        if (throwable is UnknownHostException || throwable is ConnectionErrorThrowable) {
            errorEventsLive.value = SubscriptionErrorDTO(SubscriptionErrorCode.CONNECTION_ERROR, ::fetchSubscriptions)
        } else {
            errorEventsLive.value = SubscriptionErrorDTO()
        }
    }

    private fun onSubscriptionsResult(subscription: SubscriptionInfo) {
        // A blank product id cannot be looked up in billing, so it is treated as critical, with a
        // refetch as the retry.
        if (subscription.product.isBlank()) {
            errorEventsLive.value = SubscriptionErrorDTO(SubscriptionErrorCode.CRITICAL_ERROR, ::fetchSubscriptions)
        } else {
            McLog.instance.logDebug("Premium subscription info found: $subscription")

            // The price label fills in later, when billingManager.productDetails emits.
            billingManager.fetchProductDetails(listOf(subscription.product))

            infoLiveData.value = subscription
        }
    }

    fun refreshPurchases() {
        billingManager.fetchPurchases()
    }

    override fun onScreenStarted() {
        super.onScreenStarted()
        // Cancels a pending fetch and releases billing; reload() starts the billing connection
        // again.
        disposable?.dispose()
        disposable = null
        billingManager.release()
    }

    fun reload() {
        // Cached info goes through onSubscriptionsResult again, which requests product details
        // again.
        subscriptionInfo?.let { onSubscriptionsResult(it) } ?: fetchSubscriptions()
        billingManager.startBillingConnection()
    }

    fun startPurchase(activity: Activity) {
        // Null until fetchProductDetails has delivered details; only the first entry is used.
        val productDetails = billingManager.productDetails.value?.firstOrNull()
        if (productDetails != null) {
            val productId = productDetails.productId
            trackCityPlus("click", productId)
            billingManager.launchPurchaseFlow(activity, productDetails)
        } else {
            McLog.instance.logError("No ProductDetails present, cannot start subscription flow!")
            trackCityPlus("error_No ProductDetails present, cannot start subscription flow!", "")
            errorEventsLive.value = SubscriptionErrorDTO()
        }
    }
}
