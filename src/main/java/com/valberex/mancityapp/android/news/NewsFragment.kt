/*
 * Supplies the news variant of the shared article screen: categories are requested through the
 * view model's loadNews, and each category is paged by NewsCategoryViewPagerAdapter over the given
 * fragment manager.
 */
package com.valberex.mancityapp.android.news

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valberex.mancityapp.android.article.ArticleFragment
import com.valberex.mancityapp.android.modelui.category.CategoryItem
import com.valberex.mancityapp.android.news.adapter.NewsCategoryViewPagerAdapter

class NewsFragment : ArticleFragment() {

    override fun createPagerAdapter(fm: FragmentManager, categoryList: List<CategoryItem>) =
        NewsCategoryViewPagerAdapter(fm, categoryList)

    override fun loadCategories() {
        viewModel.loadNews()
    }

    companion object {
        /**
         * Fully qualified name of this class, computed once.
         */
        val className: String = NewsFragment::class.java.name
    }
}
