/*
 * Turns raw article items into home-screen list sections and a featured-article model. Each
 * per-article conversion is delegated to ArticleProvider. Each section gets a header row
 * prepended, and the featured article gets flags written into its extras map.
 */
package com.valberex.mancityapp.android.repository.provider.homescreen

import com.valberex.mancityapp.android.modelapi.ada.AdaArticleItem
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenArticleHeaderViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.repository.provider.ArticleProvider
import com.cyralin.utils.nullIfEmpty
import com.cyralin.utils.sliceRange

/**
 * Keys in an article's extras map: the featured conversion writes this one as the string "true"
 * and may drop the video key below.
 */
private const val ARTICLE_EXTRA_IS_FEATURED = "article_extra_is_featured"
private const val ARTICLE_EXTRA_VIDEO_ID = "article_extra_video_id"

class HomescreenArticleConverter(private val articleProvider: ArticleProvider) {

    /**
     * An empty section becomes null rather than a lone header row, so callers can tell there is
     * nothing to show.
     */
    private fun prependHeader(items: List<ListItemViewModel>, headerId: Long): List<ListItemViewModel>? {
        return items.nullIfEmpty()?.let {
            listOf(HomescreenArticleHeaderViewModel(headerId)) + it
        }
    }

    fun convertArticles(
        adaArticles: List<AdaArticleItem>
    ): Pair<List<ListItemViewModel>?, List<ListItemViewModel>?> {
        val articleViewModels = adaArticles.map { articleProvider.toArticleItemViewModel(it) }

        // Example: 7 articles put indexes 0 to 4 in the first section, and the rest go to the
        // second through sliceRange(5, 10). Articles beyond that range are not returned.
        val firstSection = articleViewModels.take(5)
        val secondSection = articleViewModels.sliceRange(5, 10)

        // Header ids 1 and 9 are fixed and distinct, so the two section headers can be told apart.
        val firstViewModels = prependHeader(items = firstSection, headerId = 1L)
        val secondViewModels = prependHeader(items = secondSection, headerId = 9L)

        return firstViewModels to secondViewModels
    }

    fun convertFeaturedArticle(featuredItem: AdaArticleItem, hideFeaturedItemVideo: Boolean): ArticleItemViewModel =
        articleProvider.toArticleItemViewModel(featuredItem)
            .let { articleViewModel ->
                val updatedExtras = articleViewModel.articleExtras.toMutableMap()
                    .apply {
                        // These edits go to a new mutable copy, so the provider's original extras
                        // map stays unchanged. Removing an absent video key has no effect.
                        this[ARTICLE_EXTRA_IS_FEATURED] = "true"
                        if (hideFeaturedItemVideo) remove(ARTICLE_EXTRA_VIDEO_ID)
                    }
                articleViewModel.copy(articleExtras = updatedExtras)
            }

}
