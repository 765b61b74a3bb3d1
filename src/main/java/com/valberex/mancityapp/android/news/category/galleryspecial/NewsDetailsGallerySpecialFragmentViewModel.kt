/*
 * Gallery-special version of the common article view model. It sets a fixed colour scheme when
 * created and keeps the last bound article. It shows a photographer credit taken from that article
 * in place of the author passed in.
 */
package com.valberex.mancityapp.android.news.category.galleryspecial

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.Author
import com.valberex.mancityapp.android.news.R as NewsResources
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel

internal class NewsDetailsGallerySpecialFragmentViewModel(
    stateHandle: SavedStateHandle
) : NewsDetailsCommonFragmentViewModel(stateHandle) {

    var newsDetails: ArticleDetails? = null
        private set
    val loadingVisible: ObservableBoolean = ObservableBoolean(true)

    init {
        primaryTextColor.set(NewsResources.color.newsPrimaryText)
        secondaryTextColor.set(NewsResources.color.newsSecondaryText)
        accentColor.set(NewsResources.color.newsAccent)
        backgroundColor.set(NewsResources.color.newsWhite)
        // The divider uses the same colour as the background.
        dividerColor.set(NewsResources.color.newsWhite)
        tintColor.set(NewsResources.color.newsAccent)
        iconColor.set(NewsResources.color.newsSecondaryText)
    }

    override fun bindArticle(newsDetails: ArticleDetails) {
        // Stored before delegating, so any bindAuthor call made during the base binding can read
        // this article.
        this.newsDetails = newsDetails
        super.bindArticle(newsDetails)
    }

    override fun bindAuthor(author: Author?) {
        // The author argument is ignored. detailsExtra.photographer wins over detailsExtra.author.
        // If neither exists, or no article is bound yet, the author block is hidden.
        val photographer = newsDetails?.detailsExtra?.photographer ?: newsDetails?.detailsExtra?.author
        if (photographer != null) {
            authorVisible.set(true)
            authorImageUrl.setValue(photographer.imageUrl)
            // For example, a photographer named Sam is shown as "by Sam".
            authorName.setValue("by ${photographer.name}")
        } else {
            authorVisible.set(false)
        }
    }
}
