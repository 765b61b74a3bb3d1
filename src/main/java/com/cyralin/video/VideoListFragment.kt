/*
 * Supplies the video article list screen by reusing the shared article list fragment and giving it
 * a Koin view model built for the VIDEO list type. The same instance is exposed both as the list
 * view model and as the analytics view model.
 */
package com.cyralin.video

import com.valberex.mancityapp.android.article.ArticleListFragment
import com.valberex.mancityapp.android.article.ArticleListType
import com.valberex.mancityapp.android.article.viewmodel.ArticleListViewModel
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

@ScreenName(contentType = ScreenContentType.CITY_TV, pageTitle = "")
class VideoListFragment : ArticleListFragment() {

    /**
     * The view model is resolved lazily from Koin on first access, and the parameter lambda runs
     * only at that point.
     */
    override val viewModel: ArticleListViewModel by viewModel { createParametersHolder() }

    private fun createParametersHolder(): ParametersHolder {
        return parametersOf(ArticleListType.VIDEO)
    }

    fun getArticleListViewModel(): ArticleListViewModel {
        return viewModel
    }

    /**
     * This compiles only because ArticleListViewModel is a subtype of AnalyticsViewModel; no
     * separate instance is created.
     */
    fun getAnalyticsViewModel(): AnalyticsViewModel {
        return getArticleListViewModel()
    }
}
