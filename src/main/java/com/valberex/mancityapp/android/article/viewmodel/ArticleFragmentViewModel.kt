/*
 * Exposes to the article screen the selected list type and the categories loaded for it, along
 * with loading and error flags. loadNews and loadVideos each hand a provider Single to
 * fetchCategories. Its callbacks are the only writers of the categories, loading and error
 * LiveData. The screen lifecycle overrides set the pendingTabSwitch and newsVisible flags around
 * their base calls.
 */
package com.valberex.mancityapp.android.article.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.valberex.mancityapp.android.article.ArticleListType
import com.valberex.mancityapp.android.modelui.category.CategoryItem
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.repository.provider.CategoryProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.utils.orFalse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.core.component.inject

/**
 * Each fetch disposes the previous one held in `subscription`, as does clearing the view model,
 * so the loading and error flags only follow the latest call.
 */
class ArticleFragmentViewModel : AnalyticsViewModel() {

    private val categoryProviderLazy = inject<CategoryProvider>()
    private val categoryProvider by categoryProviderLazy

    private val mutableSelectedType = MutableLiveData<ArticleListType?>(null)
    val selectedType: LiveData<ArticleListType?> = mutableSelectedType

    private var subscription: Disposable? = null

    private val mutableCategories = MutableLiveData<List<CategoryItem>>(listOf())
    val categories: LiveData<List<CategoryItem>>
        get() = mutableCategories.distinctUntilChanged()
    /**
     * True once the list holds at least one item, and false at start because the categories
     * LiveData begins with an empty list.
     */
    val hasCategories: LiveData<Boolean> = categories.map { it.any().orFalse() }

    private val mutableError = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = mutableError

    private val mutableLoading = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = mutableLoading

    fun isLoading(): LiveData<Boolean> = loading

    fun loadNews() {
        subscription?.dispose()
        // Disposing first fires the old chain's doFinally, which clears loading, before the new
        // subscribe sets it true again. The type is published only after the fetch has started.
        subscription = fetchCategories(categoryProvider.loadNewsCategories())
        mutableSelectedType.value = ArticleListType.NEWS
    }

    fun loadVideos() {
        subscription?.dispose()
        subscription = fetchCategories(categoryProvider.loadVideoCategories())
        mutableSelectedType.value = ArticleListType.VIDEO
    }

    override fun onScreenCreated() {
        super.onScreenCreated()
        pendingTabSwitch = true
    }

    /**
     * Cleared before the base call, so super.onScreenResumed always runs with newsVisible
     * false. It turns true only after onScreenShown's base call.
     */
    override fun onScreenResumed() {
        newsVisible = false
        super.onScreenResumed()
    }

    override fun onScreenShown() {
        super.onScreenShown()
        newsVisible = true
    }

    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }

    /**
     * Results move to the main thread so the setters below can assign value. doOnSubscribe runs on
     * the caller's thread at subscribe time, so loadNews and loadVideos must be called on the main
     * thread. doFinally runs after success, error or dispose.
     */
    private fun fetchCategories(single: Single<out List<CategoryItem>>) =
        single
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onFetchStarted)
            .doFinally(::onFetchFinally)
            .subscribe(::onFetchSuccess, ::onFetchError)

    private fun onFetchStarted(sub: Disposable) {
        mutableError.value = false
        mutableLoading.value = true
    }

    private fun onFetchFinally() {
        mutableLoading.value = false
    }

    private fun onFetchSuccess(response: List<CategoryItem>) {
        mutableCategories.value = response
    }

    /**
     * Only the error flag changes, so the categories keep whatever the last successful fetch
     * stored and the previous list stays visible.
     */
    private fun onFetchError(response: Throwable) {
        mutableError.value = true
        McLog.logWarning("Categories fetching error: ${response.localizedMessage}")
    }
}
