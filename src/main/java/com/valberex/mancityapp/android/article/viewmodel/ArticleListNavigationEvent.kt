/*
 * Single-case sealed hierarchy, so a when over it needs one branch: OnOpenShortHandArticle
 * carrying its article item.
 */
package com.valberex.mancityapp.android.article.viewmodel

import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel

/**
 * Where ArticleListViewModel asks ArticleListFragment to go.
 */
sealed class ArticleListNavigationEvent {
    data class OnOpenShortHandArticle(val article: ArticleItemViewModel) : ArticleListNavigationEvent()
}
