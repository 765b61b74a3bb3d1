/*
 * Backs a paged list of match commentary for one fixture, combining pages fetched through
 * CommentariesProvider with comments pushed in through CommentaryAblyReceiver. A refresh loads
 * page 0, and loadMore requests later pages while the provider reports another one. Both paths go
 * through fetchPage, then canFetch guards, then onResult, which merges the results into
 * commentItems. commentItems is mapped into the displayed items with a commentator header in
 * front. Pushed comments are merged only once the current fetch's disposable reports disposed.
 * setFixtureId must be called before any fetch, or canFetch reports an error.
 */
package com.valberex.mancityapp.android.mdc.viewmodel.commentary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.mdc.receiver.CommentaryAblyReceiver
import com.valberex.mancityapp.android.modelui.list.CommentaryHeaderListItem
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem
import com.valberex.mancityapp.android.modelui.mdc.CommentaryList
import com.valberex.mancityapp.android.modelui.mdc.CommentaryType
import com.valberex.mancityapp.android.repository.provider.mdc.commentaries.CommentariesModelConverter
import com.valberex.mancityapp.android.repository.provider.mdc.commentaries.CommentariesProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.system.throwable.ConnectionErrorThrowable
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel
import com.cyralin.utils.liveevent.LiveEvent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import org.koin.core.component.get
import org.koin.core.component.inject

class CommentaryListViewModel : AnalyticsViewModel(), IRecyclerViewViewModel {
    /**
     * Holds the latest page fetch, whether it is the first page or a later one. A null value means
     * no fetch has started yet, and mergeIncomingComments ignores pushed comments while it is
     * null.
     */
    private var fetchDisposable: Disposable? = null
    private var refreshEnabled = false

    override val autoTrackEnabled: Boolean = true

    /**
     * Disposing here also lets mergeIncomingComments accept pushed comments after a failed fetch.
     */
    private fun onError(throwable: Throwable) {
        _errorState.value = true
        McLog.instance.logError("Error occurred during fetching commentaries data: $throwable")
        fetchDisposable?.dispose()
    }

    /**
     * Compares items by equality with the current list, so items already shown are dropped before
     * merging.
     */
    private fun onResult(response: CommentaryList) {
        McLog.instance.logDebug("Commentary list for fixture '$fixtureId' is updating with new ${response.size} items for page: $pageNumber")
        hasNextPage = response.isNextPage
        commentator = response.commentator
        val currentComments = commentItems.value.orEmpty()
        val newItems = response.filterNot { currentComments.contains(it) }
        // A first-page result with new items goes to the front of the list. If 3 of 10 returned
        // items are new and 25 are shown, the list becomes those 3 followed by the 25. If exactly
        // 10 are new, they replace the list outright.
        if (response.currentPageNumber == 0 && currentComments.isNotEmpty() && newItems.isNotEmpty()) {
            commentItems.setValue(
                // Ten new items on the first page replace the current list
                if (newItems.size == 10) {
                    newItems
                } else {
                    newItems.plus(currentComments)
                }
            )
        } else if (newItems.isNotEmpty()) {
            commentItems.setValue(currentComments.plus(newItems))
        } else {
            commentItems.setValue(currentComments)
        }
        // This is true only when neither the existing list nor the response adds anything.
        _emptyState.value = currentComments.isEmpty() && newItems.isEmpty()
        _errorState.value = false
    }

    /**
     * Increments by one per pushed batch, not by the number of comments in it. It does this only
     * when both lists are non-empty and the dateAdded of their first items differs.
     */
    private fun updateNewCommentCount(
        newComments: List<CommentaryItem>,
        currentComments: List<CommentaryItem>
    ) {
        val firstNewComment =
            newComments.firstOrNull() ?: return
        val firstCurrentComment =
            currentComments.firstOrNull() ?: return
        if (firstNewComment.dateAdded != firstCurrentComment.dateAdded) {
            newCommentCount.value = (newCommentCount.value ?: 0) + 1
        }
    }

    /**
     * Prepends commentator header to the list of commentaries
     */
    private fun prependCommentatorHeader(listData: List<ListItemViewModel>): List<ListItemViewModel> {
        val commentaryList = listData.toMutableList()
        // Only a non-empty list gets the header, so an empty state never shows a lone commentator
        // row.
        if (commentaryList.isNotEmpty() && commentator.isNotEmpty()) {
            commentaryList.add(0, CommentaryHeaderListItem(commentator))
        }
        return commentaryList
    }

    /**
     * This is the next page to request. It starts at 0 and is never reset by a refresh.
     */
    private var pageNumber = 0
    private var hasNextPage = false
    private var fixtureId: String? = null
    private val commentItems = MutableLiveData<List<CommentaryItem>>()
    private var commentator: String = ""

    private val commentariesProvider by inject<CommentariesProvider>()

    val newCommentCount = MutableLiveData<Int>(0)

    private val _netxPageLoadingState = MutableLiveData<Boolean>(false)
    val nextPageLoading = _netxPageLoadingState as LiveData<Boolean>

    /**
     * Pushed commentary lists are delivered to mergeIncomingComments.
     */
    val ablyReceiver = CommentaryAblyReceiver(get<CommentariesModelConverter>(), ::mergeIncomingComments)

    val linkEvents = LiveEvent<Pair<String?, String?>>()
    val instagramEvents = LiveEvent<String?>()
    val imageEvents = LiveEvent<String>()

    override fun isLoading(): LiveData<Boolean> = _isLoading

    override fun onCleared() {
        super.onCleared()
        fetchDisposable?.dispose()
    }

    /**
     * Pausing the screen triggers a new first-page fetch, subject to the same canFetch checks.
     */
    override fun onScreenPaused() {
        super.onScreenPaused()
        refreshCommentaries()
    }

    override fun onRefresh() {
        refreshCommentaries()
    }

    override fun isRefreshEnabled(): Boolean = refreshEnabled

    /**
     * Non-commentary rows such as the header are ignored. Image items without extra details fall
     * back to their own image URL.
     */
    override fun onItemClick(listItem: ListItemViewModel) {
        val commentaryItem = listItem as? CommentaryItem ?: return
        val extraDetails = commentaryItem.extraDetails
        when (commentaryItem.type) {
            CommentaryType.INSTAGRAM -> extraDetails?.let {
                instagramEvents.value = it.url
                trackLink("INSTAGRAM", it.url)
            }
            CommentaryType.IMAGE -> {
                if(extraDetails != null) {
                    linkEvents.value = Pair(extraDetails.title, extraDetails.url)
                } else {
                    (listItem as CommentaryItem).commentaryImageUrl?.let { imageEvents.value = it }
                }
            }
            else -> extraDetails?.let {
                linkEvents.value = Pair(it.title, it.url)
            }
        }
    }

    override fun getRefreshingState(): LiveData<Boolean> = _refreshingState

    override fun getEmptyState(): LiveData<Boolean> = _emptyState

    override fun getItems(): LiveData<List<ListItemViewModel>> = _items

    override fun getErrorState(): LiveData<Boolean> = _errorState

    private val _isLoading = MutableLiveData(false)
    private val _refreshingState: LiveData<Boolean> = MutableLiveData(false)
    /**
     * This mapping runs whenever commentItems changes and reads commentator at that moment. For
     * that reason, onResult assigns commentator before it sets the list.
     */
    private val _items: LiveData<List<ListItemViewModel>> =
        commentItems.map { prependCommentatorHeader(it) }
    private val _errorState = MutableLiveData<Boolean>()
    private val _emptyState = MutableLiveData(false)

    /**
     * Pushed comments are deduplicated by itemId and placed before the existing ones, with the
     * newest first.
     */
    private fun mergeIncomingComments(newCommentaries: CommentaryList) {
        // This blocks merging while a fetch is still active, and also before any fetch has been
        // made.
        if (fetchDisposable?.isDisposed == true && newCommentaries.isNotEmpty()) {
            val currentIds = commentItems.value.orEmpty()
            val newOnes = newCommentaries.filter { item ->
                currentIds.map { it.itemId }.contains(item.itemId).not()
            }
            val mergedComments = newOnes.plus(currentIds)
            commentItems.value = mergedComments
            updateNewCommentCount(newOnes, currentIds)
        }
    }

    private fun fetchCommentaries() {
        McLog.instance.logDebug("Fetching commentaries for fixture '$fixtureId'...")
        // Loads page 0 and drives _isLoading. doOnSuccess advances pageNumber before onResult
        // runs.
        fetchDisposable = fetchPage(0, _isLoading)
            .doOnSuccess { initializePage(it) }
            .subscribe(::onResult, ::onError)
    }

    private fun Single<CommentaryList>.invokeBasicActionsOnFetchPage(
        loadingLiveData: MutableLiveData<Boolean>
    ): Single<CommentaryList> {
        // Switching to the main thread lets onResult and onError use LiveData setValue. doFinally
        // clears the loading flag after success, error or disposal, which re-opens canFetch.
        return this.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoadingTrue(loadingLiveData, it) }
            .doFinally { setLoadingFalse(loadingLiveData) }
    }

    private fun setLoadingTrue(
        loadingLiveData: MutableLiveData<Boolean>,
        disposable: Disposable
    ) {
        loadingLiveData.value = true
    }

    private fun setLoadingFalse(loadingLiveData: MutableLiveData<Boolean>) {
        loadingLiveData.value = false
    }

    private fun fetchNextCommentaries() {
        if (!canFetch()) {
            McLog.instance.logDebug("Next commentaries fetching cancelled, network disconnected or fetch already in progress")
            return
        }

        McLog.instance.logDebug("Fetching next commentaries for fixture '$fixtureId' and page: $pageNumber")
        fetchDisposable = fetchPage(pageNumber, _netxPageLoadingState)
            .doOnSuccess { incrementPage(it) }
            .subscribe(::onResult, ::onError)
    }

    /**
     * This moves pageNumber from 0 to 1 after the first successful load only. A later refresh
     * reloads page 0 but keeps the current page counter.
     */
    private fun initializePage(response: CommentaryList) {
        if (pageNumber == 0) {
            pageNumber++
        }
    }

    private fun incrementPage(response: CommentaryList) {
        pageNumber++
    }

    private fun fetchPage(
        fetchingPageNumber: Int,
        loadingLiveData: MutableLiveData<Boolean>
    ): Single<CommentaryList> {
        return commentariesProvider.fetchCommentaries(fixtureId.orEmpty(), fetchingPageNumber)
            .invokeBasicActionsOnFetchPage(loadingLiveData)
    }

    private fun canFetch(): Boolean {
        return when {
            // The checks run in order. Any loading or refreshing flag silently cancels the fetch,
            // while a missing fixture or an offline state is reported through onError.
            isLoading().value == true || getRefreshingState().value == true || nextPageLoading.value == true -> false
            fixtureId == null -> {
                onError(throwable = Throwable("Cannot fetch commentaries, fixtureItemId is null!"))
                false
            }
            isOffline() -> {
                onError(ConnectionErrorThrowable())
                false
            }
            else -> true
        }
    }

    /**
     * This only stores the fixture ID. Nothing is fetched until refreshCommentaries or loadMore is
     * called.
     */
    fun setFixtureId(matchDayCentreUrl: String?) {
        fixtureId = matchDayCentreUrl
    }

    /**
     * Fetch next commentaries page only when a next page exists.
     */
    fun loadMore() {
        // hasNextPage is false until the first successful response sets it, so this does nothing
        // before the first page has loaded.
        if (hasNextPage) {
            fetchNextCommentaries()
        } else {
            McLog.instance.logDebug("Commentaries fetching cancelled: No next items")
        }
    }

    /**
     * Reset new comment count
     */
    fun resetNewCommentCount() {
        newCommentCount.value = 0
    }

    /**
     * Refresh commentaries if can fetch.
     */
    fun refreshCommentaries() {
        if (!canFetch()) {
            McLog.instance.logDebug("Commentary fetching cancelled, network disconnected or fetch already in progress")
            return
        }

        fetchCommentaries()
    }
}
