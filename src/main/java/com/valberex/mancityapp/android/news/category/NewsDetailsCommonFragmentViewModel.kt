/*
 * Holds the display state of a news article screen and runs the flow for opening a citizens
 * widget. bindArticle fills the observable fields and lists from an ArticleDetails.
 * onCitizensWidgetClicked opens the widget straight away for a logged-in user. Otherwise it checks
 * the automatic time setting, saves the widget id in the saved state and asks the screen to
 * authenticate. handleAuthResult then opens the saved id once and clears it. One-off outcomes go
 * to the screen through eventQueue rather than through stored state.
 */
package com.valberex.mancityapp.android.news.category

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valberex.mancityapp.android.article.model.CitizensWidgetModel
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleContent
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.Author
import com.valberex.mancityapp.android.modelui.article.RichTextArticleContent
import com.valberex.mancityapp.android.news.R as NewsResources
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.system.settings.AutoTimeSettings
import com.cyralin.utils.liveevent.LiveEvent
import com.cyralin.utils.observable.ObservableString
import org.koin.core.component.inject

private const val CITYZENS_WIDGET_ID_KEY = "cityzens_widget_id"

open class NewsDetailsCommonFragmentViewModel(
    private val stateHandle: SavedStateHandle,
) : AnalyticsViewModel() {

    /**
     * Both dependencies are injected lazily, so _citizensEnabled below can read userPreferences
     * during construction.
     */
    private val autoTimeSettings: AutoTimeSettings by inject()
    private val userPreferences: McUserPreferences by inject()

    init {
        analyticsEnabled = false
    }

    /**
     * Read back from the saved state, so a widget id left pending before the state was restored
     * can still be opened after authentication.
     */
    private var citizensWidgetId: String = stateHandle.get(CITYZENS_WIDGET_ID_KEY) ?: ""
    val citizensEnabled: LiveData<Boolean>
        get() = _citizensEnabled
    private val _citizensEnabled = MutableLiveData(userPreferences.isPremiumUser)

    val contentEvents = LiveEvent<String>()
    val eventQueue = LiveEvent<NewsDetailsEvent>()

    var isRefreshing = false
    val title = ObservableString("")
    val categoryName = ObservableString("")
    val summary = ObservableString("")
    val publishedDate = ObservableString("")
    val imageUrl = ObservableString("")
    val squareImage: LiveData<Boolean>
        get() = _squareImage
    private val _squareImage = MutableLiveData(false)

    val authorVisible = ObservableBoolean(true)
    val authorImageUrl = ObservableString("")
    val authorName = ObservableString("")
    private var contentText = ""
    val contentList: LiveData<List<ArticleContent>>
        get() = _contentList
    private val _contentList =
        MutableLiveData<List<ArticleContent>>(emptyList())
    val loadingLive: LiveData<Boolean>
        get() = _loadingLive

    private val _loadingLive = MutableLiveData(false)

    val primaryTextColor = ObservableInt(NewsResources.color.text_primary)
    val secondaryTextColor = ObservableInt(NewsResources.color.text_secondary)
    val accentColor = ObservableInt(NewsResources.color.accent)
    /**
     * The background starts with the accent colour, the same resource as accentColor and
     * iconColor.
     */
    val backgroundColor = ObservableInt(NewsResources.color.accent)
    val dividerColor = ObservableInt(NewsResources.color.divider)
    val tintColor = ObservableInt(NewsResources.color.tint)
    val iconColor = ObservableInt(NewsResources.color.accent)

    /**
     * Runs only when an id is pending. It sends the open event and then clears the id, so a second
     * successful result opens nothing.
     */
    private fun openPendingCitizensWidget() {
        if (citizensWidgetId.isNotEmpty()) {
            eventQueue.value = NewsDetailsEvent.OnOpenCitizensWidget(citizensWidgetId)
            setCitizensWidgetId("")
        }
    }

    /**
     * The field and the saved state are written together so that both always hold the same pending
     * id.
     */
    private fun setCitizensWidgetId(value: String) {
        citizensWidgetId = value
        stateHandle.set(CITYZENS_WIDGET_ID_KEY, value)
    }

    /**
     * If automatic time is off, no id is stored and loading is not shown. The authentication
     * request is sent only after the id is saved, so the result can find it.
     */
    private fun requestAuthentication(widgetId: String) {
        if (!autoTimeSettings.isAutoTimeEnabled()) {
            eventQueue.value = NewsDetailsEvent.AutoTimeError
            return
        }
        setCitizensWidgetId(widgetId)
        _loadingLive.value = true
        eventQueue.value = NewsDetailsEvent.OnAuthenticationRequested(widgetId)
    }

    /**
     * Sets inherited analytics fields. The fixture category, sub-category and detail are set only
     * when both gameDetails and fixtureItem are non-null.
     */
    private fun populateArticleDetails(newsDetails: ArticleDetails) {
        pageViewEnabled = true
        setScreenTitle(newsDetails.title)
        screenTopic = newsDetails.id
        newsDetails.detailsExtra.gameDetails?.fixtureItem?.let {
            screenCategory = it.id
            screenSubCategory = "fixture"
            screenDetail = it.teamType
        }
    }

    /**
     * Loading is cleared in both cases. A failure only logs the throwable, and the pending id
     * stays stored until a later success or onCleared.
     */
    fun handleAuthResult(result: Result<*>) {
        _loadingLive.value = false
        if (result.isSuccess) {
            openPendingCitizensWidget()
        } else {
            result.exceptionOrNull()?.let(McLog::logThrowable)
        }
    }

    override fun onCleared() {
        super.onCleared()
        setCitizensWidgetId("")
    }

    fun hideLoading() {
        _loadingLive.value = false
    }

    fun showAuthorizationError() {
        _loadingLive.value = false
        eventQueue.value = NewsDetailsEvent.AuthorizationError
    }

    /**
     * If the article has no content items, the text from setContentText is shown as one rich-text
     * block. For example, an empty list with content text "Hello" gives
     * [RichTextArticleContent("Hello")]. For this fallback, setContentText must be called first.
     */
    open fun bindArticle(newsDetails: ArticleDetails) {
        val articleContent = newsDetails.contentList

        val contentItems =
            if (articleContent.isEmpty())
                listOf(RichTextArticleContent(contentText))
            else
                articleContent

        populateArticleDetails(newsDetails)
        imageUrl.setValue(newsDetails.imageUrl)
        // These two LiveData values are posted, so observers may receive them after the observable
        // strings set below.
        _squareImage.postValue(newsDetails.isSquareImage)
        _contentList.postValue(contentItems)
        categoryName.setValue(newsDetails.categoryName)
        title.setValue(newsDetails.title)
        summary.setValue(newsDetails.summary)
        publishedDate.setValue(newsDetails.publishedDate)
        bindAuthor(newsDetails.detailsExtra.author)
    }

    fun onCitizensWidgetClicked(data: CitizensWidgetModel, analyticsLabel: String) {
        // A widget with an empty id is ignored and is not tracked.
        if (data.id.isEmpty()) {
            return
        }

        trackLink(analyticsLabel, data.url)
        if (userPreferences.userLoggedIn)
            eventQueue.value = NewsDetailsEvent.OnOpenCitizensWidget(data.id)
        else
            requestAuthentication(data.id)
    }

    sealed interface NewsDetailsEvent {
        data class OnAuthenticationRequested(val widgetId: String) : NewsDetailsEvent
        data class OnOpenCitizensWidget(val widgetId: String) : NewsDetailsEvent
        data object AuthorizationError : NewsDetailsEvent
        data object AutoTimeError : NewsDetailsEvent
    }

    open fun bindAuthor(author: Author?) {
        if (author != null) {
            authorVisible.set(true)
            authorImageUrl.setValue(author.imageUrl)
            // The name gets a prefix for display: the name "X" is shown as "by X".
            authorName.setValue("by ${author.name}")
        } else {
            authorVisible.set(false)
        }
    }

    fun setContentText(text: String) {
        contentText = text
    }

    /**
     * Posts the current premium flag again, because the value set at construction does not follow
     * later changes.
     */
    fun refreshCitizensEnabled() {
        _citizensEnabled.postValue(userPreferences.isPremiumUser)
    }
}
