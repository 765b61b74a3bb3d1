/*
 * One page of articles with paging state; generated equality compares only the page fields, not
 * the list contents.
 */
package com.valberex.mancityapp.android.modelui.article

data class ArticleList(
    val isNextPage: Boolean,
    val currentPage: Int
) : ArrayList<ArticleItemViewModel>() {

    companion object {
        const val FIRST_PAGE_NUMBER = 1
        const val PAGE_SIZE = 10
    }
}
