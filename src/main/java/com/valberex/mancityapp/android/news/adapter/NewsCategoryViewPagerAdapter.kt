/*
 * Supplies one news-list page per category to a view pager. Each page is a new fragment whose
 * arguments carry the category at that position, and only the visible page is resumed.
 */
package com.valberex.mancityapp.android.news.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valberex.mancityapp.android.modelui.category.CategoryItem
import com.valberex.mancityapp.android.news.NewsListFragment

class NewsCategoryViewPagerAdapter(manager: FragmentManager, private val categories: List<CategoryItem>) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = categories.size

    override fun getItem(position: Int): Fragment {
        // Each call builds a fresh fragment through its no-argument constructor, and the category
        // is passed only through the argument bundle.
        val fragment = NewsListFragment::class.java.newInstance()
        val category = categories[position]
        val currentBundle = bundleOf(
            "extra_article_category_item" to category
        )
        fragment.arguments = currentBundle
        return fragment
    }
}
