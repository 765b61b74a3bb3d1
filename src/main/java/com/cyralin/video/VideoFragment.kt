/*
 * Reuses ArticleFragment's category paging for videos. Categories are loaded through
 * viewModel.loadVideos, and VideoCategoryViewPagerAdapter pages each category list.
 */
package com.cyralin.video

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valberex.mancityapp.android.article.ArticleFragment
import com.valberex.mancityapp.android.modelui.category.CategoryItem
import com.cyralin.video.adapter.VideoCategoryViewPagerAdapter

class VideoFragment : ArticleFragment() {

    companion object {
        val className: String = VideoFragment::class.java.name
    }

    override fun createPagerAdapter(
        fm: FragmentManager, categoryList: List<CategoryItem>
    ): FragmentPagerAdapter = VideoCategoryViewPagerAdapter(fm, categoryList)

    override fun loadCategories() {
        viewModel.loadVideos()
    }
}
