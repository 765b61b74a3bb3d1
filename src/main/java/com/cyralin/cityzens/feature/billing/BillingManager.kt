/*
 * Wraps the Play Billing client for subscription products: it builds and connects the client,
 * queries product details and existing purchases, launches the purchase flow, and passes each
 * purchased but unacknowledged subscription to the account manager's purchaseSubscription call.
 * startBillingConnection must run first, because every public method checks that the client exists
 * and, for queries, that it is ready, and otherwise only logs. Each asynchronous step sets its own
 * busy flag true when it starts and false in its callback, and loadingState ORs the five flags
 * into one. Failures become SubscriptionErrorDTO values on errorEvents, while purchaseSuccess
 * turns true once a purchase is confirmed or found already acknowledged. release tears everything
 * down.
 */
package com.cyralin.cityzens.feature.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valberex.mancityapp.android.analytics.McEventAnalytics
import com.valberex.mancityapp.android.ga360.CityPlus
import com.valberex.mancityapp.android.ga360.Iga360Provider
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelapi.ada.AdaUserSubscription
import com.valberex.mancityapp.android.modelapi.ada.SubscriptionPurchaseConfirmation
import com.cyralin.cityzens.common.account.CityzensAccountManager
import com.cyralin.cityzens.feature.subscription.SubscriptionErrorCode
import com.cyralin.cityzens.feature.subscription.SubscriptionErrorDTO
import com.cyralin.system.throwable.ConnectionErrorThrowable
import com.cyralin.utils.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Registers itself as the client's state listener through startConnection(this), so setup results
 * and service disconnections come back to onBillingSetupFinished and onBillingServiceDisconnected.
 */
class BillingManager(
    private val context: Context,
    private val accountManager: CityzensAccountManager
) : BillingClientStateListener, KoinComponent {

    /**
     * Use [analyticsProvider] instead this field.
     */
    private val analyticsProviderLazy = inject<Iga360Provider>()
    /**
     * The Koin lookup happens on first use, which is only when an acknowledgement or confirmation
     * error is logged to analytics.
     */
    private val analyticsProvider: Iga360Provider
        get() = analyticsProviderLazy.value

    /**
     * Each of the five flags is null until first posted, and isBusy treats null as false;
     * postValue delivers on the main thread later, so reading .value right after posting may still
     * show the old state.
     */
    private val connectingState = MutableLiveData<Boolean>()
    private val fetchingPurchasesState = MutableLiveData<Boolean>()
    private val fetchingProductsState = MutableLiveData<Boolean>()
    private val billingFlowState = MutableLiveData<Boolean>()
    private val confirmingState = MutableLiveData<Boolean>()

    // Products whose purchase confirmation is in progress, to avoid confirming twice
    private val pendingProductIds = mutableSetOf<String>()

    /**
     * Assigned only by startBillingConnection; every other use checks isInitialized first, so
     * calls made earlier are ignored instead of throwing.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Kept even when the client is not ready yet, so onBillingSetupFinished can repeat a product
     * query that was requested too early.
     */
    private var productIds: List<String> = emptyList()

    /**
     * Set by onBillingDisconnected on the first SERVICE_DISCONNECTED error and cleared only by a
     * successful setup, so a second such error before that gives up with an error event.
     */
    private var isReconnecting = false
    /**
     * Holds only the latest confirmation call; confirmPurchase disposes the previous one before
     * starting another, and release disposes it.
     */
    private var purchaseDisposable: Disposable? = null

    /**
     * Each source passes its new value explicitly and isBusy reads the rest from their current
     * values; for example, connecting true and every other flag null gives true, and it stays true
     * until all five are false or unset.
     */
    val loadingState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(connectingState) { connecting ->
            value = isBusy(isConnecting = connecting)
        }
        addSource(fetchingPurchasesState) { fetchingPurchases ->
            value = isBusy(fetchingPurchases = fetchingPurchases)
        }
        addSource(fetchingProductsState) { fetchingProducts ->
            value = isBusy(fetchingProducts = fetchingProducts)
        }
        addSource(billingFlowState) { billingFlowInProgress ->
            value = isBusy(billingFlowInProgress = billingFlowInProgress)
        }
        addSource(confirmingState) { confirmingPurchase ->
            value = isBusy(confirmingPurchase = confirmingPurchase)
        }
    }
    val errorEvents = LiveEvent<SubscriptionErrorDTO>()

    /**
     * Starts false and is only ever posted true in this class, so observers see a single switch to
     * true per manager.
     */
    private val purchaseSuccessMutable = MutableLiveData(false)
    val purchaseSuccess: LiveData<Boolean> get() = purchaseSuccessMutable

    private val productDetailsMutable = MutableLiveData<List<ProductDetails>>()
    val productDetails: LiveData<List<ProductDetails>> get() = productDetailsMutable

    /**
     * Builds the [BillingClient] with [onPurchasesUpdated] as purchases listener and connects it.
     */
    fun startBillingConnection() {
        // The listener routes results of flows started by launchPurchaseFlow to
        // onPurchasesUpdated, and pending purchases are enabled so PENDING states can reach
        // handlePurchase.
        billingClient = BillingClient.newBuilder(context)
            .setListener(::onPurchasesUpdated)
            .enablePendingPurchases()
            .build()
        connectBillingClient()
    }

    fun release() {
        // Disposing first stops the confirmation callbacks from firing after teardown; its
        // doFinally still clears the confirming flag and the pending product id.
        purchaseDisposable?.dispose()
        purchaseDisposable = null
        accountManager.cancelAuthorization()
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }

    /**
     * Queries [BillingClient] for available product details for provided [productsList]
     */
    fun fetchProductDetails(productsList: List<String>) {
        // Stored before the readiness check, so a call made while connecting is replayed once
        // setup succeeds.
        productIds = productsList
        if (::billingClient.isInitialized && billingClient.isReady) {
            // Cleared in onProductDetailsResponse whatever the outcome.
            fetchingProductsState.postValue(true)

            // Every id is queried as a subscription; ids of one-time products would come back
            // without details.
            val mappedProductsList = productsList.map {
                QueryProductDetailsParams
                    .Product
                    .newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            val params = QueryProductDetailsParams
                .newBuilder()
                .setProductList(mappedProductsList)
                .build()
            billingClient.queryProductDetailsAsync(
                params,
                ::onProductDetailsResponse
            )
        } else {
            McLog.instance.logError("Cannot fetch product details, billing client not initialized!")
        }
    }

    /**
     * Fetch active purchases from BillingClient
     */
    fun fetchPurchases() {
        // Without a client this returns silently, and when the client is not ready it returns
        // before the flag is raised, so loadingState is not left stuck.
        if (::billingClient.isInitialized) {
            if (!billingClient.isReady) {
                McLog.instance.logDebug("Tried to fetch purchases with BillingClient not ready!")
                return
            }

            McLog.instance.logDebug("Fetching purchases")
            fetchingPurchasesState.postValue(true)
            val queryPurchasesParams = QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            billingClient.queryPurchasesAsync(queryPurchasesParams, ::onPurchasesFetched)
        }
    }

    /**
     * Used only as a guard in launchPurchaseFlow; a non-OK answer is reported through
     * handleBillingError, which usually emits an error event, and yields false.
     */
    private fun isSubscriptionSupported(): Boolean {
        if (!::billingClient.isInitialized) return false
        return billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            .let { result ->
                if (result.responseCode == BillingResponseCode.OK)
                    true
                else {
                    handleBillingError(result, "check device supports subscription")
                    false
                }
            }
    }

    /**
     * On success the reconnect guard is cleared, owned purchases are refreshed and any stored
     * product ids are queried again; the connecting flag is cleared on both paths.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            McLog.instance.logDebug("BillingSetup finished successfully")
            isReconnecting = false
            fetchPurchases()
            if (productIds.isNotEmpty())
                fetchProductDetails(productIds)
        } else {
            handleBillingError(billingResult, "BillingClient connection")
        }

        connectingState.postValue(false)
    }

    /**
     * Reconnects at once without consulting isReconnecting, unlike the SERVICE_DISCONNECTED path
     * in handleBillingError.
     */
    override fun onBillingServiceDisconnected() {
        McLog.instance.logWarning("onBillingServiceDisconnected, trying to reconnect")
        connectingState.postValue(false)
        connectBillingClient()
    }

    /**
     * Launches BillingClient flow to purchase specific subscription
     */
    fun launchPurchaseFlow(
        activity: Activity,
        productDetails: ProductDetails
    ) {
        if (!::billingClient.isInitialized) return
        if (!isSubscriptionSupported()) return
        // Cleared by onPurchasesUpdated when the flow finishes, or below when the launch itself
        // fails.
        billingFlowState.postValue(true)

        // Only the first offer is used; for a product listing a trial offer and then a base plan,
        // the trial offer's token is sent.
        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails?.firstOrNull()
        if (subscriptionOfferDetails?.offerToken != null) {
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(subscriptionOfferDetails.offerToken)
                        .build()
                )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // An OK result only means the purchase screen was shown; the outcome arrives later in
            // onPurchasesUpdated.
            val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams)
            if (responseCode.responseCode != BillingResponseCode.OK) {
                billingFlowState.postValue(false)
                handleBillingError(responseCode, "launch billing flow")
            }
        } else {
            McLog.instance.logError("productDetails.subscriptionOfferDetails is null or empty!")
        }

    }

    /**
     * Defaults read each flag's current value, so a caller overrides only the flag that just
     * changed.
     */
    private fun isBusy(
        isConnecting: Boolean = connectingState.value ?: false,
        fetchingPurchases: Boolean = fetchingPurchasesState.value ?: false,
        fetchingProducts: Boolean = fetchingProductsState.value ?: false,
        billingFlowInProgress: Boolean = billingFlowState.value ?: false,
        confirmingPurchase: Boolean = confirmingState.value ?: false
    ): Boolean = isConnecting || fetchingPurchases || fetchingProducts || billingFlowInProgress || confirmingPurchase

    /**
     * Does nothing when the client is already ready, so repeated reconnect requests do not start a
     * second connection; the connecting flag is raised only when a connection really starts.
     */
    private fun connectBillingClient() {
        McLog.instance.logDebug("Connecting to BillingClient")
        if (::billingClient.isInitialized) {
            if (!billingClient.isReady) {
                connectingState.postValue(true)
                billingClient.startConnection(this)
            }
        } else {
            McLog.instance.logWarning("Tried to connect to billing service, but BillingClient is not initialized!")
        }
    }

    /**
     * Debug output only; nothing it logs feeds back into state.
     */
    private fun logSubscriptionDetails(productDetailsList: List<ProductDetails>) {
        McLog.instance.logDebug(
            "Subscriptions list received, count= ${productDetailsList.size}, content: ${
                productDetailsList.joinToString(
                    ", "
                )
            }"
        )

        productDetailsList.forEach { productDetails ->
            McLog.instance.logDebug(
                "ProductDetails; " +
                        "subscriptionOfferDetails.count: ${productDetails.subscriptionOfferDetails?.size}, " +
                        "productId: ${productDetails.productId}, " +
                        "productType: ${productDetails.productType}, " +
                        "name: ${productDetails.name}, " +
                        "title: ${productDetails.title}, " +
                        "description: ${productDetails.description}"
            )

            val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
            if (subscriptionOfferDetails.isNullOrEmpty()) {
                McLog.instance.logDebug("Received subscriptionOfferDetails is null or empty!")
                return
            }

            subscriptionOfferDetails.forEach { subOfferDetails ->
                McLog.instance.logDebug(
                    "subscriptionOfferDetails; " +
                            "pricingPhases.count= ${subOfferDetails.pricingPhases.pricingPhaseList.size}, " +
                            "offerTags: ${subOfferDetails.offerTags.joinToString(", ")}, " +
                            "offerToken: ${subOfferDetails.offerToken}"
                )
                subOfferDetails.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                    McLog.instance.logDebug(
                        "pricingPhase " +
                                "billingPeriod: ${pricingPhase.billingPeriod}, " +
                                "billingCycleCount: ${pricingPhase.billingCycleCount}, " +
                                "recurrenceMode: ${pricingPhase.recurrenceMode}, " +
                                "formattedPrice: ${pricingPhase.formattedPrice}, " +
                                "priceAmountMicros: ${pricingPhase.priceAmountMicros}, " +
                                "priceCurrencyCode: ${pricingPhase.priceCurrencyCode}"
                    )
                }
            }
        }
    }

    private fun markPurchaseSuccess() {
        purchaseSuccessMutable.postValue(true)
    }

    /**
     * Maps a failed result to a user-facing error event and a name for the log; for example,
     * ITEM_ALREADY_OWNED from a purchase launch re-queries purchases, and the owned purchase then
     * reaches handlePurchase and is confirmed or marked successful.
     */
    private fun handleBillingError(
        billingResult: BillingResult,
        callingAction: String,
        retryableAction: (() -> Unit)? = null
    ) {
        val errorName = when (billingResult.responseCode) {
            // Timeouts and unavailable service are reported as connection errors carrying the
            // retry action, which no caller in this class supplies, so it is null here.
            BillingResponseCode.SERVICE_TIMEOUT -> {
                errorEvents.value = SubscriptionErrorDTO(SubscriptionErrorCode.CONNECTION_ERROR, retryableAction)
                "SERVICE_TIMEOUT"
            }
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                errorEvents.value = SubscriptionErrorDTO()
                "FEATURE_NOT_SUPPORTED"
            }
            // Emits no event of its own; onBillingDisconnected either reconnects or emits the
            // error.
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                onBillingDisconnected()
                "SERVICE_DISCONNECTED"
            }
            // A user cancelling the flow is only logged, with no error shown.
            BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                errorEvents.value = SubscriptionErrorDTO(SubscriptionErrorCode.CONNECTION_ERROR, retryableAction)
                "SERVICE_UNAVAILABLE"
            }
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                errorEvents.value = SubscriptionErrorDTO()
                "BILLING_UNAVAILABLE"
            }
            BillingResponseCode.ITEM_UNAVAILABLE -> {
                errorEvents.value = SubscriptionErrorDTO()
                "ITEM_UNAVAILABLE"
            }
            BillingResponseCode.DEVELOPER_ERROR -> {
                errorEvents.value = SubscriptionErrorDTO()
                "DEVELOPER_ERROR"
            }
            BillingResponseCode.ERROR -> {
                errorEvents.value = SubscriptionErrorDTO()
                "ERROR"
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                fetchPurchases()
                "ITEM_ALREADY_OWNED"
            }
            BillingResponseCode.ITEM_NOT_OWNED -> {
                fetchPurchases()
                "ITEM_NOT_OWNED"
            }
            else -> {
                errorEvents.value = SubscriptionErrorDTO()
                "${billingResult.responseCode}"
            }
        }
        McLog.instance.logError("BillingClient error: $callingAction, $errorName")
    }

    /**
     * An OK result with an empty list still counts as an error, since none of the requested ids
     * matched a subscription.
     */
    private fun onProductDetailsResponse(
        billingResult: BillingResult,
        retrievedProductDetailsList: MutableList<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            if (retrievedProductDetailsList.isNotEmpty()) {
                productDetailsMutable.postValue(retrievedProductDetailsList)
                logSubscriptionDetails(retrievedProductDetailsList)
            } else {
                McLog.instance.logError("No product details found for provided ids.")
                errorEvents.value = SubscriptionErrorDTO()
            }
        } else {
            handleBillingError(billingResult, "product details response")
        }
        fetchingProductsState.postValue(false)
    }

    /**
     * The flow flag is cleared first, whatever the result, because this callback ends every flow
     * that was launched.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        billingFlowState.postValue(false)
        if (billingResult.responseCode == BillingResponseCode.OK) {
            if (purchases.isNullOrEmpty()) {
                McLog.instance.logInfo("onPurchaseUpdated returned OK and null or empty purchase list!")
                return
            }

            for (purchase in purchases)
                handlePurchase(purchase)
        } else {
            handleBillingError(billingResult, "purchase update")
        }
    }

    /**
     * PENDING shows a pending-transaction error, PURCHASED and unacknowledged goes to server
     * confirmation, PURCHASED and acknowledged is treated as success, and any other state is only
     * logged.
     */
    private fun handlePurchase(purchase: Purchase) {
        McLog.instance.logDebug("Found premium purchase: ${purchase.orderId}")
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> {
                McLog.instance.logInfo("Received purchase state is PENDING)")
                errorEvents.value = SubscriptionErrorDTO(SubscriptionErrorCode.PENDING_TRANSACTION)
            }
            Purchase.PurchaseState.PURCHASED -> {
                if (!purchase.isAcknowledged) confirmPurchase(purchase)
                else markPurchaseSuccess()
            }
            else -> McLog.instance.logWarning("Received purchase state is UNSPECIFIED_STATE)")
        }
    }

    /**
     * For network failures the retry action re-fetches purchases, which sends a
     * still-unacknowledged purchase back through handlePurchase and confirmPurchase.
     */
    private fun onUpdateSubscriptionError(product: String, throwable: Throwable) {
        McLog.instance.logError("Update subscription error: ${throwable.localizedMessage}")
        analyticsProvider.logCityPlus(CityPlus("error_${throwable.localizedMessage}", product))
        if (throwable is ConnectionErrorThrowable || throwable is UnknownHostException)
            errorEvents.value = SubscriptionErrorDTO(SubscriptionErrorCode.CONNECTION_ERROR) {
                fetchPurchases()
            }
        else
            errorEvents.value = SubscriptionErrorDTO()
    }

    /**
     * Records a purchase analytics event for the product before flipping purchaseSuccess.
     */
    private fun onSubscriptionAcknowledged(product: String, adaSubscription: AdaUserSubscription) {
        McLog.instance.logDebug("Subscription acknowledged successfully $adaSubscription")
        analyticsProvider.logCityPlus(CityPlus("purchase", product))
        markPurchaseSuccess()
    }

    /**
     * Both paths clear the fetching flag; purchases from this query and from onPurchasesUpdated
     * share handlePurchase, so one purchase can reach confirmPurchase twice.
     */
    private fun onPurchasesFetched(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK)
            for (purchase in purchases)
                handlePurchase(purchase)
        else
            handleBillingError(billingResult, "fetch purchases")

        fetchingPurchasesState.postValue(false)
    }

    /**
     * Allows one reconnect attempt per successful setup; a second disconnect error before setup
     * succeeds stops retrying and shows a generic error.
     */
    private fun onBillingDisconnected() {
        if (isReconnecting) {
            McLog.instance.logError("Billing client disconnected! Cannot restore connection.")
            errorEvents.value = SubscriptionErrorDTO()
            return
        }

        McLog.instance.logInfo("Billing client disconnected! Trying to reconnect...")
        isReconnecting = true
        connectBillingClient()
    }

    /**
     * Uses only the first product id of the purchase, and skips the purchase when there is none.
     */
    private fun confirmPurchase(purchase: Purchase) {
        val purchaseProduct = purchase.products.firstOrNull()

        if (purchaseProduct == null) {
            McLog.instance.logInfo("No product found for purchase ${purchase.orderId}")
            return
        }

        // The same purchase can arrive from onPurchasesUpdated and onPurchasesFetched while a
        // confirmation is in flight; this check keeps it from being sent twice.
        if (pendingProductIds.contains(purchaseProduct)) {
            McLog.instance.logInfo("Aborting double purchase acknowledgment for $purchaseProduct")
            return
        }

        pendingProductIds.add(purchaseProduct)
        McEventAnalytics.instance.logProductEvent(purchaseProduct)
        val confirmation =
            SubscriptionPurchaseConfirmation(
                purchase.purchaseToken,
                purchaseProduct,
                purchase.developerPayload.orEmpty()
            )

        McLog.instance.logDebug("Confirming premium purchase with SubscriptionPurchaseConfirmation: $confirmation")
        // Starting a confirmation for another product disposes the earlier one, whose doFinally
        // then removes its own product id.
        purchaseDisposable?.dispose()
        // Results are observed on the main thread because both handlers set errorEvents and post
        // state; doFinally runs after success, error or disposal, so the flag and the pending id
        // are always released.
        @Suppress("CheckResult")
        purchaseDisposable = accountManager.purchaseSubscription(confirmation)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _ ->
                confirmingState.postValue(true)
            }
            .doFinally {
                confirmingState.postValue(false)
                pendingProductIds.remove(purchaseProduct)
            }
            .subscribe(
                { onSubscriptionAcknowledged(purchaseProduct, it) },
                { onUpdateSubscriptionError(purchaseProduct, it) }
            )
    }
}
