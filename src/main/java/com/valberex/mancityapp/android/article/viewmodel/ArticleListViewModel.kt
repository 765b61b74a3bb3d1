/*
 * Drives a paged article list. Choosing a category or subcategory sets the content path and
 * language. Fetches go through ArticleProvider as RxJava Singles, and onResult merges each page
 * into articlesData. That raw list passes through a map that inserts ads, then into a
 * MediatorLiveData that reapplies premium flags whenever either the list or the premium preference
 * changes. currentPage and hasNextPage carry paging state between calls, and canFetch refuses a
 * request while fetchDisposable is still undisposed. A category or subcategory must be set before
 * any fetch, because a null contentPath blocks fetching.
 */
package com.valberex.mancityapp.android.article.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.valberex.mancityapp.android.ads.ListAdsHelper
import com.valberex.mancityapp.android.article.ArticleListType
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.article.ArticleList
import com.valberex.mancityapp.android.modelui.category.CategoryItem
import com.valberex.mancityapp.android.modelui.category.ContentPath
import com.valberex.mancityapp.android.modelui.category.SubcategoryItem
import com.valberex.mancityapp.android.modelui.fixture.TeamType
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.provider.ArticleProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.location.getCountryCode
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel
import com.cyralin.utils.liveevent.LiveEvent
import com.cyralin.utils.toSlug
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.text.contains

class ArticleListViewModel(
    private val listType: ArticleListType,
    private val articleProvider: ArticleProvider,
    private val userPreferences: McUserPreferences,
    private val locationPreferences: McLocationPermissionPreferences
) : AnalyticsViewModel(), IRecyclerViewViewModel {

    /**
     * Subscription of the latest request. canFetch reads it to reject overlapping requests, and
     * cancelFetch disposes it and sets it to null.
     */
    private var fetchDisposable: Disposable? = null
    private var contentPath: ContentPath? = null
    private var category: CategoryItem? = null
    private var subcategory: SubcategoryItem? = null
    private var language: String? = null
    /**
     * Page number the next fetch asks for. It starts at 1, returns to 1 in setSubcategory and in
     * reload(clearCache = true), and rises after successful fetches. For example, once page 1
     * succeeds it becomes 2, so loadNextPage requests page 2.
     */
    private var currentPage = 1
    /**
     * Copied from each result's isNextPage. It stays false until a result arrives, so loadNextPage
     * starts nothing before the first page loads.
     */
    private var hasNextPage = false

    private val loading = MutableLiveData<Boolean>(false)
    override fun isLoading(): LiveData<Boolean> = loading

    private val refreshing = MutableLiveData<Boolean>(false)
    override fun getRefreshingState(): LiveData<Boolean> = refreshing

    private val nextPageLoading = MutableLiveData<Boolean>(false)
    val nextPageLoadingState: LiveData<Boolean> = nextPageLoading

    private val empty = MutableLiveData<Boolean>(false)
    override fun getEmptyState(): LiveData<Boolean> = empty

    private val error = MutableLiveData<Boolean>()
    override fun getErrorState(): LiveData<Boolean> = error

    /**
     * Always true, and it is the value isRefreshEnabled reports.
     */
    private val pagingEnabled = true
    override fun isRefreshEnabled(): Boolean = pagingEnabled

    val itemClicksStream = LiveEvent<ListItemViewModel>()
    private val navigationEvents = LiveEvent<ArticleListNavigationEvent>()
    val navigationEventsStream : LiveEvent<ArticleListNavigationEvent> = navigationEvents

    val resetEventsStream = LiveEvent<Unit>()

    private var hasPremium = false
    private var adsDisabled = false
    /**
     * Built from the list type's ad starting position. It is cleared whenever the content path
     * changes or page 1 replaces a non-empty list, so ad placement starts over.
     */
    private val adsHelper = ListAdsHelper(listType.adStartingPosition)

    // Raw article items; ads are inserted by the mapped LiveData below.
    private val articlesData = MutableLiveData<List<ListItemViewModel>>()
    /**
     * adsDisabled and hasPremium are read only when a new list is posted, not observed. Changing
     * them affects the next articlesData update, not the current items.
     */
    private val articles = articlesData.map { itemsList ->
        if (adsDisabled) itemsList else adsHelper.addNewItems(itemsList, hasPremium) as List<ListItemViewModel>
    }

    /**
     * Starts from the stored preference, and refreshPremium re-posts it when the screen is shown
     * so flags are recomputed.
     */
    private val premiumData = MutableLiveData<Boolean>(userPreferences.isPremiumUser)
    /**
     * A change from either source recomputes using the other source's latest value. A missing
     * premium value counts as premium, and a missing article list counts as empty.
     */
    private val mergedArticles = MediatorLiveData<List<ListItemViewModel>>().apply {
        addSource(articles)    { updateFromArticles(this,    this@ArticleListViewModel, it) }
        addSource(premiumData) { updateFromPremium  (this, this@ArticleListViewModel, it) }
    }
    override fun getItems(): LiveData<List<ListItemViewModel>> = mergedArticles

    private var subcategories = listOf<SubcategoryItem>()
    private val subcategoryVisibility = ObservableBoolean()
    val subcategoryVisibilityState: ObservableBoolean get() = subcategoryVisibility

    /**
     * contentPath must be non-null here, which callers ensure through canFetch. The given loading
     * flag turns on at subscribe and off in doFinally, which covers success, error and dispose.
     * Results are delivered on the main thread.
     */
    private fun createArticleSingle(pageNumber: Int, forceCacheRefresh: Boolean, countryCode: String, loadingLiveData: MutableLiveData<Boolean>): Single<ArticleList> {
        val path = contentPath!!

        return articleProvider
            .fetchArticleList(path, pageNumber, forceCacheRefresh, language, countryCode)
            .doOnSubscribe { loadingLiveData.postValue(true) }
            .doFinally { loadingLiveData.postValue(false) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Always requests page 1. isRefreshing chooses which flag shows progress: refreshing for
     * refreshes, loading otherwise. The stored country code takes priority over a fresh lookup.
     */
    private fun fetchFirstArticlePage(clearCache: Boolean, isRefreshing: Boolean) {
        if (!canFetch()) return
        McLog.logDebug("Fetching ${listType.name} articles for path: '${category?.name}' -> '${subcategory?.name}' and page: 1")

        val countryCode = locationPreferences.lastKnownCountryCode ?: getCountryCode()
        val requestLoading = if (isRefreshing) refreshing else loading

        fetchDisposable = createArticleSingle(1, clearCache, countryCode, requestLoading)
            .doOnSuccess {
                // The page counter advances only if it is still 1. So reloading page 1 after later
                // pages keeps the position: with currentPage at 3, a refresh leaves it at 3.
                if (currentPage == 1) {
                    currentPage++
                }
            }
            .subscribe(::onResult, ::onError)
    }

    /**
     * Never forces a cache refresh, and reports progress through nextPageLoading.
     */
    private fun fetchNextArticles() {
        if (!canFetch()) return
        McLog.logDebug("Fetching next ${listType.name} articles for path: '${category?.name}' -> '${subcategory?.name}' and page: $currentPage")

        val countryCode = locationPreferences.lastKnownCountryCode ?: getCountryCode()
        fetchDisposable = createArticleSingle(currentPage, false, countryCode, nextPageLoading)
            .doOnSuccess {
                currentPage++
            }
            .subscribe(::onResult, ::onError)
    }

    /**
     * Merges a page into the raw list and then updates the empty and error states. A page that
     * brings nothing new leaves the list untouched.
     */
    private fun onResult(result: ArticleList) {
        McLog.logDebug("${listType.name} list is updating with new ${result.size} items for path: '${category?.name}' -> '${subcategory?.name}' and page: ${result.currentPage}")
        hasNextPage = result.isNextPage

        val thisList = articlesData.value ?: listOf()
        // Items equal to existing ones are dropped. Items sharing an id with an existing one
        // replace it in place. Only the rest are returned as new.
        val newItems = thisList.filterNewItems(result)
        if (newItems.isNotEmpty()) {
            // A page 1 arriving while items are already shown resets the ads and fires
            // resetEventsStream. If exactly 10 new items arrive they replace the list; otherwise
            // they go in front. For example, 3 fresh articles on a list of 20 give 23 items with
            // those 3 first. Other pages append.
            if (result.currentPage == 1 && thisList.isNotEmpty()) {
                adsHelper.clear()
                resetEventsStream.value = Unit
                if (newItems.size == 10)
                    articlesData.postValue(newItems)
                else
                    articlesData.postValue(newItems + thisList)
            } else {
                articlesData.postValue(thisList + newItems)
            }
        }

        // thisList is the value from before this post, so empty is true only if the list had
        // nothing and this page added nothing.
        empty.postValue(thisList.isEmpty() && newItems.isEmpty())
        error.postValue(false)

    }

    /**
     * Disposing the subscription here lets canFetch accept the next request.
     */
    private fun onError(error: Throwable) {
        this.error.postValue(true)
        McLog.logError("Error occurred during fetching article data: $error")
        cancelFetch()
    }

    /**
     * Checks run in order, and the first one that matches logs a message and returns false.
     */
    private fun canFetch() = when {
        isOffline() -> {
            McLog.logDebug("Article fetching cancelled, network disconnected or fetch already in progress")
            false
        }
        // A null disposable counts as no fetch in progress.
        fetchDisposable?.isDisposed?.not() ?: false -> {
            McLog.logDebug("Article fetching cancelled, network disconnected or fetch already in progress")
            false
        }
        contentPath == null -> {
            McLog.logError("Article fetching cancelled: Tried to fetch articles with null ContentPath!")
            false
        }
        else -> true
    }

    private fun cancelFetch() {
        fetchDisposable?.dispose()
        fetchDisposable = null
    }

    fun loadNextPage() {
        if (hasNextPage)
            fetchNextArticles()
        else
            McLog.logDebug("Articles fetching cancelled: No next items")
    }

    /**
     * True when no list has been set yet or the list is empty, as it is right after
     * updateContentPath.
     */
    fun needsReload(): Boolean = articlesData.value.isNullOrEmpty()

    fun loadFirstPage() = fetchFirstArticlePage(clearCache = false, isRefreshing = false)

    /**
     * Gives -1 when no subcategory is selected or it is not in the current list.
     */
    val subcategoryIndex: Int
        get() = subcategories.indexOf(subcategory)

    val selectedCategory: CategoryItem? get() = category

    val subcategoryValue: SubcategoryItem? get() = subcategory

    val subcategoriesList: List<SubcategoryItem> get() = subcategories

    /**
     * If a subcategory is already set, it is kept and only the path and screen name are refreshed.
     * Otherwise the category's first subcategory is selected through setSubcategory, which also
     * resets paging.
     */
    fun setCategory(category: CategoryItem?) {
        this.category = category
        setSubcategories(category?.subcategories.orEmpty())

        if(subcategory==null) this.setSubcategory(category?.getFirstSubcategory())
        else {
            updateContentPath()
            updateScreenName()
        }
    }

    /**
     * Starts no fetch. updateContentPath empties articlesData, so the list stays empty until a
     * page is loaded.
     */
    fun setSubcategory(subcategory: SubcategoryItem?) {
        this.subcategory = subcategory
        currentPage = 1
        updateContentPath()
        updateScreenName()
    }

    fun isVideo(): Boolean = listType == ArticleListType.VIDEO

    fun setPremium(premium: Boolean) {
        hasPremium = premium
    }

    val isPremium: Boolean
        get() = hasPremium

    /**
     * clearCache resets paging and forces a cache refresh. Without stopCurrentFetching, canFetch
     * drops the reload while a request is still running. Progress shows through the refreshing
     * flag.
     */
    fun reload(clearCache: Boolean = true, stopCurrentFetching: Boolean) {
        if (clearCache) {
            currentPage = 1
        }

        if (stopCurrentFetching) {
            cancelFetch()
        }

        fetchFirstArticlePage(clearCache, true)
    }

    /**
     * Re-reads the premium status so the visible items get current flags.
     */
    override fun onScreenShown() {
        super.onScreenShown()
        newsVisible = true
        updateScreenName()
        refreshPremium()
    }

    override fun onScreenResumed() {
        newsVisible = false
        super.onScreenResumed()
    }

    override fun onScreenPaused(){
        super.onScreenPaused()
        // Requests page 1 with a forced cache refresh, subject to canFetch.
        fetchFirstArticlePage(clearCache = true, isRefreshing = false)
    }

    /**
     * Only article items are handled. Each click is tracked, then short-hand pages go out as a
     * navigation event and all other articles through itemClicksStream.
     */
    override fun onItemClick(listItem: ListItemViewModel) {
        if (listItem is ArticleItemViewModel) {
            trackContent(
                label = listItem.title,
                destination = listItem.title
            )

            if(listItem.isShortHandPage){
                navigationEvents.value = ArticleListNavigationEvent.OnOpenShortHandArticle(listItem)
            }
            else {
                itemClicksStream.value = listItem
            }

        }
    }

    /**
     * The observer added with observeForever in init has no lifecycle owner, so it is removed
     * here. Any running fetch is disposed.
     */
    override fun onCleared() {
        super.onCleared()
        liveEvent.removeObserver(sourceObserver)
        cancelFetch()
    }

    override fun onRefresh() {
        fetchFirstArticlePage(clearCache = true, isRefreshing = true)
    }

    /**
     * Subcategories are shown only when there is at least one.
     */
    private fun setSubcategories(subcategories: List<SubcategoryItem>) {
        this.subcategories = subcategories
        subcategoryVisibility.set(subcategories.any())
    }

    /**
     * The subcategory's path and language take priority over the category's. The list and ads are
     * cleared so items from the previous selection do not mix with the new one.
     */
    private fun updateContentPath() {
        contentPath = subcategory?.contentPath ?: category?.contentPath
        language = subcategory?.language ?: category?.language
        articlesData.value = listOf()
        adsDisabled = category?.shouldDisableAdsForCategory() ?: false
        adsHelper.clear()
    }

    /**
     * Any emission from liveEvent sets the error state. This property is declared above init
     * because Kotlin runs property initializers and init blocks in declaration order.
     */
    private val sourceObserver = Observer<Unit> {
        error.postValue(true)
    }

    init {
        liveEvent.observeForever(sourceObserver)
    }

    /**
     * Example: with existing ids 1 and 2 and incoming ids 2 and 3, item 2 replaces its match in
     * place and only item 3 is returned.
     */
    private fun List<ListItemViewModel>.filterNewItems(newItems: List<ArticleItemViewModel>): List<ListItemViewModel> {
        val result = mutableListOf<ListItemViewModel>()
        newItems.filter { !contains(it) }.forEach { article ->
            if (!replaceItem(article))
                result.add(article)
        }

        return result
    }

    /**
     * Each element is cast to ArticleItemViewModel and the receiver to MutableList. articlesData
     * holds only articles, because ads are added later in the map. The write happens in place
     * without posting, so observers see it with the next post.
     */
    private fun List<ListItemViewModel>.replaceItem(newItem: ArticleItemViewModel) : Boolean {
        for(index in this.indices)
            if((this[index] as ArticleItemViewModel).id == newItem.id) {
                (this as MutableList<ArticleItemViewModel>)[index] = newItem
                return true
            }
        return false
    }

    private fun refreshPremium() {
        premiumData.postValue(userPreferences.isPremiumUser)
    }

    private fun updateFromArticles(
        data: MediatorLiveData<List<ListItemViewModel>>,
        model: ArticleListViewModel,
        itemsList: List<ListItemViewModel>
    ) {
        // A null premium value is treated as premium, so premium marks stay hidden until the real
        // value arrives.
        data.value = model.applyPremiumFlags(itemsList, model.premiumData.value ?: true)
    }

    private fun updateFromPremium(
        data: MediatorLiveData<List<ListItemViewModel>>,
        model: ArticleListViewModel,
        premium: Boolean?
    ) {
        data.value = model.applyPremiumFlags(model.articles.value ?: emptyList(), premium!!)
    }

    /**
     * Copies each article rather than mutating it. An item marked premium keeps its mark only for
     * non-premium users: isPremium true with hasPremium true becomes false.
     */
    private fun applyPremiumFlags(
        itemsList: List<ListItemViewModel>,
        hasPremium: Boolean
    ): List<ListItemViewModel> = itemsList.map { item ->
        if (item is ArticleItemViewModel) {
            item.copy(isPremium = item.isPremium && !hasPremium)
        } else {
            item
        }
    }

    /**
     * Builds the title from the list type, the category name and, unless the category's
     * subcategory list is empty, the subcategory name. Blank parts are dropped, and the rest are
     * joined with underscores and slugified. screenDetail is set to the team name found in the
     * category name.
     */
    private fun updateScreenName() {
        val categoryName = category?.name ?: ""

        val screenDetail = if(category?.subcategories?.isEmpty() != true) {
            subcategory?.name ?: ""
        } else {
            null
        }

        val screenTitleParts = listOf(listType.name, categoryName, screenDetail).filter { !it.isNullOrBlank() }
        val screenTitle = screenTitleParts.joinToString("_").toSlug()
        setScreenTitle(screenTitle)
        this.screenDetail = resolveTeamName(categoryName)
    }

    /**
     * Matches case-insensitively in the listed order, and the first match wins. The EDS match maps
     * to edsAndAcademyName. With no match, an empty name is slugified.
     */
    private fun resolveTeamName(categoryName: String): String {
        val teamName = when {
            categoryName.contains(TeamType.MENS.teamName, true) -> TeamType.MENS.teamName
            categoryName.contains(TeamType.WOMENS.teamName, true) -> TeamType.WOMENS.teamName
            categoryName.contains(TeamType.EDS.teamName, true) -> TeamType.edsAndAcademyName
            else -> ""
        }
        return teamName.toSlug()
    }
}
