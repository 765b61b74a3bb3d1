/*
 * Decides when the splash screen may move on by merging three LiveData flags (profile fetched,
 * categories fetched and elapsed milliseconds) into one ready signal. The one-second ticker starts
 * as soon as the view model is built, while `startLoading` starts the category fetch and refreshes
 * the profile only for premium subscribers. Non-premium users get the profile flag set to true
 * straight away. The activity calls `startLoading` and then observes `readyState`. All Rx
 * subscriptions share one `CompositeDisposable`, which is cleared in `onCleared`.
 */
package com.valberex.mancityapp.android.splashscreen

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.category.CollectionLink
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.repository.provider.CategoryProvider
import com.valberex.mancityapp.android.repository.service.cache.McApiLRUCache
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.cityzens.common.account.CityzensAccountManager
import com.cyralin.cityzens.common.authorization.CityzensAuthorizationManager
import com.cyralin.utils.AsyncContext
import com.cyralin.utils.doAsyncResult
import com.cyralin.utils.orFalse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SplashScreenActivityViewModel(
    private val accountManager: CityzensAccountManager,
    private val categoryProvider: CategoryProvider,
    private val preferences: McPreferences,
    cityzensAuthorizationManager: CityzensAuthorizationManager,
) : AnalyticsViewModel(),
    KoinComponent {
    private val disposables = CompositeDisposable()
    private val apiCache: McApiLRUCache by inject()

    private val profileFetchedData = MutableLiveData(false)
    private val categoriesFetchedData = MutableLiveData(false)
    private val elapsedTimeData = MutableLiveData(0L)

    private fun updateElapsedTime(elapsed: Long) {
        // The interval counts from 0 and first fires after one period, so tick 1 (about two
        // seconds in) posts 1000 and tick 8 (about nine seconds in) posts 8000.
        elapsedTimeData.postValue(elapsed * 1000)
    }

    private fun fetchCategories() {
        disposables.add(
            categoryProvider
                .fetchCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { markCategoriesFetched() }
                .subscribe(this::onCategoriesFetched, this::onCategoriesError),
        )
    }

    private fun onCategoriesError(cause: Throwable) {
        McLog.logWarning("Fetching News & Video categories failed. Cause: ${cause.localizedMessage}")
    }

    private fun markCategoriesFetched() {
        categoriesFetchedData.postValue(true)
    }

    private fun onCategoriesFetched(categories: List<*>) {
        McLog.logDebug("News & Video categories have been fetched")
    }

    private fun findCollectionLink(
        url: String,
        context: AsyncContext<*>,
    ): CollectionLink? {
        McLog.logDebug("Trying to find CollectionLink for $url")
        return categoryProvider.getCollectionLink(url)
    }

    /**
     * First checks if profile data was fetched and categories fetched along with 1 second for splash screen,
     * or timeout of 8 seconds of the wait for starting the screen expired.
     */
    private fun isReady(
        profileDataFetched: Boolean = profileFetchedData.value == true,
        categoriesFetched: Boolean = categoriesFetchedData.value == true,
        timeElapsed: Long = elapsedTimeData.value ?: 0L,
    ): Boolean = (profileDataFetched && categoriesFetched && timeElapsed >= 1000) || timeElapsed >= 8000

    /**
     * Because of `distinctUntilChanged`, observers get false and then true once, even though every
     * tick runs the check again. The ticker keeps running until `onCleared`.
     */
    val readyState =
        MediatorLiveData<Boolean>()
            .apply {
                // Each source passes in its new value and reads the other two flags from their
                // LiveData. For example, true profile, true categories and 1000 ms give ready,
                // while 8000 ms gives ready whatever the flags are.
                addSource(profileFetchedData) { value = isReady(profileDataFetched = it) }
                addSource(categoriesFetchedData) { value = isReady(categoriesFetched = it) }
                addSource(elapsedTimeData) { value = isReady(timeElapsed = it) }
            }.distinctUntilChanged()

    private fun fetchUserProfile() {
        disposables.add(
            accountManager
                .refreshAccount(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::markProfileFetched, this::onProfileError),
        )
    }

    private fun markProfileFetched() {
        profileFetchedData.postValue(true)
        McLog.logDebug("User profile data fetched")
    }

    private fun onProfileError(cause: Throwable) {
        McLog.logWarning("User profile data fetch error: ${cause.localizedMessage}")
    }

    init {
        cityzensAuthorizationManager.refreshProfileIfNeeded()
        disposables.add(
            Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateElapsedTime(it) },
        )
    }

    override fun onCleared() {
        super.onCleared()
        accountManager.cancelAuthorization()
        // Clearing disposes the ticker and any fetch still running, so no more posts reach the
        // LiveData.
        disposables.clear()
    }

    fun startLoading() {
        fetchCategories()
        apiCache.clear()

        // Only premium subscribers wait for the profile refresh. For everyone else the flag is set
        // at once, so readiness depends only on the categories and the one-second minimum.
        if (accountManager.isPremiumSubscriber()) {
            fetchUserProfile()
        } else {
            profileFetchedData.postValue(true)
            McLog.logInfo("Skipped user profile data fetch.")
        }
    }

    fun findDeepLinkCollection(link: String) =
        doAsyncResult {
            // `get()` returns the lookup's result to the caller. The activity uses that
            // `CollectionLink`, or null, straight away when it builds the deep-link bundle.
            findCollectionLink(link, this)
        }.get()

    fun isOnboardingCompleted() = preferences.onboardingCompleted.orFalse()

    private companion object
}
