/*
 * Builds one video list page per category for a view pager and passes each page its category plus
 * two flags through fragment arguments. Only the current page is resumed; the other pages stay at
 * most started.
 */
package com.cyralin.video.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valberex.mancityapp.android.modelui.category.CategoryItem
import com.cyralin.video.VideoListFragment

private const val EXTRA_ARTICLE_CATEGORY_ITEM = "extra_article_category_item"
private const val EXTRA_ARTICLE_ALL_CONTENT_CATEGORY = "extra_article_all_content_category"
private const val EXTRA_ARTICLE_PREMIUM_CONTENT = "extra_article_premium_content"

class VideoCategoryViewPagerAdapter(
    manager: FragmentManager,
    private val categories: List<CategoryItem>
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return categories.size
    }

    override fun getItem(position: Int): Fragment {
        // The first tab always counts as the all-content category, whatever its name.
        val isAllContentCategory = position == 0
        // The match ignores case, so a name such as "city+ originals" is flagged as premium.
        val isPremiumContent = categories[position].name.contains("City+", ignoreCase = true)

        // Creating the fragment by reflection requires a public no-argument constructor on it.
        return VideoListFragment::class.java.newInstance().apply {
            this@apply.arguments = bundleOf(
                EXTRA_ARTICLE_CATEGORY_ITEM to categories[position],
                EXTRA_ARTICLE_ALL_CONTENT_CATEGORY to isAllContentCategory,
                EXTRA_ARTICLE_PREMIUM_CONTENT to isPremiumContent
            )
        }
    }
}
