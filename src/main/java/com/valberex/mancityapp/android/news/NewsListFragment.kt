/*
 * Lists news articles by giving the shared article list screen an ArticleListViewModel. Koin
 * builds that view model with ArticleListType.NEWS as its parameter. The annotation tags the
 * screen as news content for analytics, with an empty page title.
 */
package com.valberex.mancityapp.android.news

import com.valberex.mancityapp.android.article.ArticleListFragment
import com.valberex.mancityapp.android.article.ArticleListType
import com.valberex.mancityapp.android.article.viewmodel.ArticleListViewModel
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@ScreenName(contentType = ScreenContentType.NEWS, pageTitle = "")
class NewsListFragment : ArticleListFragment() {

    /**
     * Resolved lazily by Koin on first access, with the parameters built below.
     */
    private val viewModelLazy by viewModel<ArticleListViewModel> { createParametersHolder() }

    private fun createParametersHolder() = parametersOf(ArticleListType.NEWS)

    override val viewModel: ArticleListViewModel
        get() = viewModelLazy
}
