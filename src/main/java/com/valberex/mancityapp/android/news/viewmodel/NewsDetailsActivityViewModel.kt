/*
 * Fetches one article's details, either by id or by the path of a link, and publishes them to the
 * UI. A success sets details and flips detailsLoaded, while a failure emits a message on
 * errorEvent. Only one fetch is live at a time: each load disposes the previous subscription, and
 * onCleared disposes the last one.
 */
package com.valberex.mancityapp.android.news.viewmodel

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.repository.provider.ArticleProvider
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.location.getCountryCode
import com.cyralin.utils.liveevent.LiveEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.core.component.inject

open class NewsDetailsActivityViewModel : AnalyticsViewModel() {

    private val articleProvider: ArticleProvider by inject()

    private val locationPreferences: McLocationPermissionPreferences by inject()

    /**
     * Holds the in-flight fetch so that a newer load or onCleared can cancel it. A cancelled fetch
     * delivers neither a result nor an error.
     */
    private var fetchDisposable: Disposable? = null

    private val detailsData = MutableLiveData<ArticleDetails>()
    val details: LiveData<ArticleDetails> get() = detailsData
    val errorEvent = LiveEvent<String>()
    /**
     * Stays true once any fetch succeeds; a later load or failure does not reset it.
     */
    val detailsLoaded = ObservableBoolean(false)

    private var currentArticle: ArticleItemViewModel? = null

    private fun onDetailsError(throwable: Throwable) {
        errorEvent.value = "Error occurred during news details fetch: ${throwable.localizedMessage}"
    }

    private fun onDetailsResult(details: ArticleDetails) {
        McLog.instance.logDebug("News details have been fetched successfully for news: ${details.title}")
        detailsData.value = details
        detailsLoaded.set(true)
    }

    /**
     * Results are observed on the main thread because both handlers set LiveData values directly.
     */
    private fun doSubscribe(single: Single<ArticleDetails>): Disposable =
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(::onDetailsResult, ::onDetailsError)

    fun loadNewsById(newsId: String, language: String?) {
        fetchDisposable?.dispose()
        // The country code prefers the stored value and falls back to getCountryCode() only when
        // none is stored.
        fetchDisposable = doSubscribe(
            articleProvider
                .fetchArticleById(
                    articleId = newsId,
                    countryCode = locationPreferences.lastKnownCountryCode ?: getCountryCode(),
                    language = language
                )
        )
    }

    fun loadNewsByUrl(newsUrl: String, language: String?) {
        fetchDisposable?.dispose()
        // Only the path of the link is sent, so a link ending in /news/abc?x=1 sends /news/abc. A
        // link with no path sends an empty string.
        fetchDisposable = doSubscribe(
            articleProvider
                .fetchArticleByUrl(
                    articleUrl = Uri.parse(newsUrl).path ?: "",
                    countryCode = locationPreferences.lastKnownCountryCode ?: getCountryCode(),
                    language = language
                )
        )
    }

    fun openArticle(item: ArticleItemViewModel) {
        // Remembers the item before loading; its id and language drive the fetch.
        currentArticle = item
        loadNewsById(currentArticle!!.id, currentArticle!!.language)
    }

    override fun onCleared() {
        super.onCleared()
        fetchDisposable?.dispose()
    }
}
