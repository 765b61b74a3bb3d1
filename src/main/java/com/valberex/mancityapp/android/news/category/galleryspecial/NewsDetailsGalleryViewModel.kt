/*
 * Holds the article shown in the full-screen gallery and serves the images of its first gallery
 * block. It logs page swipes and the gallery closing, with the analytics flag switched off when it
 * is created. setDetails must run first: without details, neither swipes nor closing are tracked.
 */
package com.valberex.mancityapp.android.news.category.galleryspecial

import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.GalleryArticleContent
import com.valberex.mancityapp.android.modelui.common.Image
import com.cyralin.base.analytics.AnalyticsViewModel

internal class NewsDetailsGalleryViewModel : AnalyticsViewModel() {

    init {
        analyticsEnabled = false
    }

    private var details: ArticleDetails? = null
    private var loading: Boolean = false

    /**
     * Recomputed on every read. Only the first GalleryArticleContent counts, and there is an empty
     * list when there are no details or no gallery block.
     */
    val galleryImages: List<Image>
        get() = details?.contentList?.filterIsInstance<GalleryArticleContent>()
            ?.firstOrNull()?.gallery ?: emptyList()

    var caption: String = ""

    private var currentPage: Int = 0
    private var lastPage: Int = 0

    /**
     * Pages are 1-based: position 2 gives currentPage 3. Reselecting the same page logs nothing.
     * Because lastPage starts at 0, the first selection is always logged.
     */
    fun onPageSelected(position: Int) {
        currentPage = position + 1
        details?.also {
            if (currentPage != lastPage) {
                val action = resolveSwipeDirection(lastPage, currentPage)
                trackGallery(action, buildLogLabel(action), it)
            }
        }
        // Updated even without details, so the next direction is worked out from the page last
        // selected.
        lastPage = currentPage
    }

    /**
     * Returns null, and logs nothing, when no details are set.
     */
    fun logGalleryClosed(): Unit? = details?.let { trackGallery("close", buildLogLabel("close"), it) }

    /**
     * With currentPage 3 and 10 images, any action except "open" gives "3_10"; "open" gives just
     * "10".
     */
    private fun buildLogLabel(galleryLogAction: String): String = if (galleryLogAction == "open") {
        galleryImages.size.toString()
    } else {
        "${currentPage}_${galleryImages.size}"
    }

    fun setDetails(details: ArticleDetails?) {
        this.details = details
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
