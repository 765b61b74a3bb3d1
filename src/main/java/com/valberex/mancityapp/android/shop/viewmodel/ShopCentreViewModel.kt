/*
 * Holds the shop centre screen state behind a RecyclerView. refresh() reads the buy-screen WebView
 * preference. When the preference is on, it posts the provider's API token to refreshTrigger for
 * the view to reload. When it is off, it subscribes to the provider's item fetch; the subscription
 * toggles fetching and delivers results or errors on the main thread. The loading state merges
 * fetching with the refresh flag. Empty and retry visibility come from loading, the error state
 * and cachedFlag, which is the preference as of the last refresh. Promotion analytics report each
 * item's 1-based position in the current list.
 */
package com.valberex.mancityapp.android.shop.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.shop.ShopCentreItem
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.repository.provider.ShopCentreProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel
import com.cyralin.utils.liveevent.LiveEvent
import com.cyralin.utils.orFalse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ViewModel that is responsible for holding and providing data from Shop Centre to view.
 */
class ShopCentreViewModel :
    AnalyticsViewModel(),
    IRecyclerViewViewModel,
    KoinComponent {

    private var refreshing = false
    private val shopCentreProvider by inject<ShopCentreProvider>()
    private val preferences by inject<McPreferences>()
    private val loading: LiveData<Boolean> = MutableLiveData(false)
    private val itemClickEvent = LiveEvent<ListItemViewModel>()
    private val fetching = MutableLiveData<Boolean>()
    private val refreshFlag = MutableLiveData<Boolean>()
    /**
     * True while a fetch is running or the refresh flag is set. For example, fetching=false and
     * refreshFlag=true gives true. A missing value counts as false, and distinctUntilChanged drops
     * repeated emissions.
     */
    private val loadingMediator: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(fetching) { refreshing -> setValue(refreshing || refreshFlag.value ?: false) }
        addSource(refreshFlag) { refreshing -> setValue((fetching.value ?: false) || refreshing) }
    }.distinctUntilChanged()
    private val errorEvent = MutableLiveData<Boolean>()
    private val errorLiveData: LiveData<Boolean> = errorEvent
    private val emptyFlag = MutableLiveData(false)
    private val emptyLiveData: LiveData<Boolean> = emptyFlag
    private var fetchDisposable: Disposable? = null
    private val refreshTrigger = MutableLiveData<String>()
    private val refreshTriggerLive: LiveData<String> = refreshTrigger
    /**
     * Read once at construction. Every WebView refresh posts this same value.
     */
    private val shopCentreKey: String = shopCentreProvider.getApiToken()
    /**
     * Snapshot of the preference, re-read on each refresh(). shouldShowEmpty and shouldShowRetry
     * read this snapshot, not the live preference.
     */
    private var cachedFlag = preferences.enableBuyScreenWebView
    private val shopItems = MutableLiveData<List<ListItemViewModel>>()
    /**
     * Recomputed whenever loading or the error state changes. The changed source's value is passed
     * in, and the other is read from its current value.
     */
    private val emptyStateVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoading()) { loading -> setValue(shouldShowEmpty(isLoading = loading)) }
        addSource(errorLiveData) { error -> setValue(shouldShowEmpty(shopItemsErrorEvent = error)) }
    }.distinctUntilChanged()
    private val retryVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoading()) { loading -> setValue(shouldShowRetry(isLoading = loading)) }
        addSource(errorLiveData) { error -> setValue(shouldShowRetry(shopItemsErrorEvent = error)) }
    }.distinctUntilChanged()

    override fun getRefreshingState() = loading
    override fun getEmptyState(): LiveData<Boolean> = emptyLiveData
    override fun getItems(): LiveData<List<ListItemViewModel>> = shopItems
    override fun getErrorState(): LiveData<Boolean> = errorLiveData
    override fun isRefreshEnabled(): Boolean = refreshing
    override fun isLoading(): LiveData<Boolean> = loadingMediator

    /**
     * Items that are not ShopCentreItem are ignored, so they are neither tracked nor emitted.
     */
    override fun onItemClick(listItem: ListItemViewModel) {
        if (listItem is ShopCentreItem) {
            trackPromotionView(listItem)
            itemClickEvent.value = listItem
        }
    }

    override fun onScreenCreated() {
        super.onScreenCreated()
        refresh()
    }

    /**
     * Call to start refreshing the data, sets necessary flags.
     * Those flags are later used to show refresh progress indicator.
     */
    @MainThread
    fun startRefreshing() {
        // postValue sends the value to the main thread later, so the mediators see these changes
        // afterwards. Starting a refresh also clears any shown error.
        refreshFlag.postValue(true)
        errorEvent.postValue(false)
    }

    /**
     * Call to stop refreshing the data.
     * The loading state is still kept while items are being fetched.
     */
    @MainThread
    fun stopRefreshing() {
        refreshFlag.postValue(false)
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onCleared() {
        fetchDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Returns LiveEvent of item click.
     */
    fun getItemClickEventLive(): LiveEvent<ListItemViewModel> = itemClickEvent

    /**
     * Returns LiveData of the key emitted on refresh.
     */
    fun getRefreshTriggerValue(): LiveData<String> = refreshTriggerLive

    /**
     * A [LiveData] representing visibility of the empty state view.
     */
    fun getEmptyStateVisibleValue(): LiveData<Boolean> = emptyStateVisible

    /**
     * A [LiveData] representing visibility of the retry state view.
     */
    fun getRetryVisibleValue(): LiveData<Boolean> = retryVisible

    /**
     * Refreshes the WebView or the list, depending on the preferences flag.
     */
    fun refresh() {
        // Inside `with`, `this` is the API token, which becomes the posted trigger value.
        with(shopCentreKey) {
            cachedFlag = preferences.enableBuyScreenWebView

            when (cachedFlag) {
                true -> {
                    refreshTrigger.postValue(this)
                }
                false -> fetchShopCentreItems()
            }
        }
    }

    /**
     * Sets the error state and reports a network error when offline.
     */
    fun checkNetworkError() {
        // The error state is set whether or not the device is offline. The offline check only adds
        // the logged error.
        errorEvent.postValue(true)

        if (isOffline()) {
            onError(Throwable("Network disconnected"))
        }
    }

    private fun fetchShopCentreItems() {

        // When offline, nothing is fetched and fetching is left as it was. Only the error state
        // changes.
        if (isOffline()) {
            onError(Throwable("Network disconnected"))
            return
        }

        McLog.logDebug("Fetching shop centre items...")
        // Disposing the previous subscription means only the newest fetch can deliver onResult or
        // onError.
        fetchDisposable?.dispose()
        fetchDisposable = shopCentreProvider.fetchShopCentreItems()
            .doOnSubscribe { fetching.postValue(true) }
            .doFinally { fetching.postValue(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onResult, ::onError)
    }

    private fun onError(error: Throwable) {
        errorEvent.postValue(true)
        McLog.logError("Error occurred during fetching shop data: ${error.localizedMessage}")
    }

    private fun onResult(shoppingItems: List<ListItemViewModel>) {
        McLog.logDebug("Fetched ${shoppingItems.size} shop items")
        shopItems.postValue(shoppingItems)
        // An empty result clears the error but raises emptyFlag.
        emptyFlag.postValue(shoppingItems.isEmpty())
        errorEvent.postValue(false)
    }

    private fun shouldShowEmpty(
        isLoading: Boolean? = null,
        shopItemsErrorEvent: Boolean? = null
    ): Boolean {
        // A missing loading value counts as still loading, and a missing error counts as none. For
        // example, cachedFlag=true with loading=false and error=false gives true.
        val isLoadingValue = isLoading ?: this.isLoading().value ?: true
        val shopItemsErrorEventValue = shopItemsErrorEvent ?: errorEvent.value ?: false

        return cachedFlag && !isLoadingValue && !shopItemsErrorEventValue
    }

    private fun shouldShowRetry(
        isLoading: Boolean? = null,
        shopItemsErrorEvent: Boolean? = null
    ): Boolean {
        val isLoadingValue = isLoading ?: this.isLoading().value ?: true
        val shopItemsErrorEventValue = shopItemsErrorEvent ?: errorEvent.value ?: false

        // Retry shows whenever the preference snapshot is off. Otherwise it shows only once
        // loading has finished with an error: loading=false and error=true gives true, while
        // loading=true gives false.
        return !cachedFlag || (!isLoadingValue && shopItemsErrorEventValue)
    }

    private fun trackPromotionView(shopCentreItem: ShopCentreItem) {
        val promotionUniqueId = shopCentreItem.promoKey
        val promotionName = shopCentreItem.title
        // Positions are 1-based. If the list is null, index 0 gives "1". If the item is not in the
        // list, indexOf returns -1, which gives "0".
        val index = getItems().value?.indexOf(shopCentreItem) ?: 0
        trackSelectPromotion(
            id = promotionUniqueId,
            name = promotionName,
            position = (index + 1).toString(),
            creative = shopCentreItem.imageUrl
        )
    }

    fun trackViewPromotionItem(shopCentreItem: ShopCentreItem) {
        // Views are tracked only after loading has finished. Positions follow the same 1-based
        // rule as trackPromotionView.
        val loadingFinished = isLoading().value.orFalse().not()
        if (loadingFinished) {
            val promotionUniqueId = shopCentreItem.promoKey
            val promotionName = shopCentreItem.title
            val index = getItems().value?.indexOf(shopCentreItem) ?: 0
            trackViewPromotion(
                id = promotionUniqueId,
                name = promotionName,
                position = (index + 1).toString(),
                creative = shopCentreItem.imageUrl
            )
        }
    }
}
