/*
 * Shows article categories as a tab bar over a view pager, while subclasses supply the category
 * loading and the pager adapter. Loading starts in onCreateView. When the view model's categories
 * emit, the code fills the tabs and the adapter, then applies any category deep link from the
 * activity intent. Tabs and pages drive each other: a selected tab moves the pager, and a selected
 * page selects its tab, with analytics sent through the view model. Loading and error states show
 * overlays on the tab container.
 */
package com.valberex.mancityapp.android.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.valberex.mancityapp.android.article.databinding.FragmentArticleBinding
import com.valberex.mancityapp.android.article.viewmodel.ArticleFragmentViewModel
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.category.CategoryItem
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.cyralin.base.binding.BindingFragment
import com.cyralin.ui.TabLayoutSelectedListener
import com.cyralin.ui.extensions.bindImeInsets
import com.cyralin.ui.util.TabCategory
import com.cyralin.ui.util.populateTabs
import com.cyralin.ui.util.removeLoadingErrorView
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.selectTabByName
import com.cyralin.ui.util.showLoadingErrorView
import com.cyralin.ui.util.showLoadingView

/**
 * A fragment representing the list of articles (videos or news).
 */
abstract class ArticleFragment : BindingFragment() {

    abstract fun createPagerAdapter(
        fm: FragmentManager,
        categoryList: List<CategoryItem>,
    ): FragmentPagerAdapter

    abstract fun loadCategories()

    /**
     * Asks the adapter for the item at the pager's current position; gives null while no adapter
     * is set, which is the case until categories arrive.
     */
    private fun currentPageFragment(viewPager: ViewPager): Any? =
        viewPager.adapter?.instantiateItem(viewPager, viewPager.currentItem)

    override val viewModel: ArticleFragmentViewModel by viewModels()

    /**
     * Turns a tab position into its title, or an empty string when there is no tab at that
     * position.
     */
    val tabTitleProvider: (Int) -> String = { position ->
        binding.tabLayout.getTabAt(position)?.text?.toString().orEmpty()
    }

    /**
     * Analytics key for the selected list type; a null or any other type gives an empty string.
     */
    private fun listTypeKey(): String = when (viewModel.selectedType.value) {
        ArticleListType.VIDEO -> "video_list"
        ArticleListType.NEWS -> "news_list"
        else -> ""
    }

    private fun observeViewModelChanges() {
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.tabContainer.showLoadingView()
            } else {
                binding.tabContainer.removeLoadingView()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                // The error view's retry action calls loadCategories again.
                binding.tabContainer.showLoadingErrorView(::loadCategories)
            } else {
                binding.tabContainer.removeLoadingErrorView()
            }
        }
    }

    private fun observeCategories() {
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            if (categories.isNullOrEmpty()) return@observe

            binding.tabLayout.populateTabs(categories.map { TabCategory(it.name, it) }, false)
            // Each non-empty emission builds a new adapter on childFragmentManager, so the pages
            // are nested under this fragment.
            binding.viewPager.adapter = createPagerAdapter(childFragmentManager, categories)

            // Runs after the tabs are populated, because selecting a tab by name needs them to
            // exist.
            consumeDeepLink()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Loading is requested after the base class builds the view, and again every time the view
        // is re-created.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            loadCategories()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindImeInsets(binding.tabLayout)

        addPageChangeListener()
        addTabSelectionListener()
        observeCategories()
        observeViewModelChanges()
    }

    private fun addTabSelectionListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayoutSelectedListener() {

            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)

                // The same title provider is passed for both label arguments.
                viewModel.trackMainTabClick(
                    tab.position,
                    tabTitleProvider,
                    tabTitleProvider,
                    listTypeKey(),
                    "news_list"
                )
                // Keeps the pager in step with the chosen tab, with an animated scroll.
                binding.viewPager.setCurrentItem(tab.position, true)
                McLog.logClosureResult {
                    "Article fragment selected category tab: [${
                        (tab.customView as TextView).text
                    }]"
                }
            }
        })
    }

    private fun addPageChangeListener() {
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageScrollStateChanged(state: Int) {
                    // Reports every scroll state change together with the view model's stored
                    // positions.
                    viewModel.recordSwipeState(state, viewModel.positions)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Swipes are tracked only while newsVisible is true, but the tab below is
                    // selected in either case.
                    if (viewModel.newsVisible) {
                        viewModel.trackSwipe(position, tabTitleProvider)
                    }
                    // Selecting a tab that is not already selected runs the tab listener above.
                    // That listener also records a tab click and calls setCurrentItem, which does
                    // nothing for the page already shown.
                    binding.tabLayout.getTabAt(position)?.select()
                }
            }
        )
    }

    fun consumeDeepLink() {
        // Does nothing when the fragment has no activity or the activity has no intent.
        activity?.intent?.run {
            DeepLinkHelper.getCategoryLink(this)?.also { link ->
                McLog.logDebug("Consuming deeplink in Article Fragment; category: ${link.category}, subcategory: ${link.subcategory}")
                viewModel.trackDeeplinkOpen()
                binding.tabLayout.selectTabByName(link.category, true)
                // Extras are cleared only when there is no subcategory, so a link with a
                // subcategory stays on the intent and is applied again on the next call.
                if (link.subcategory.isEmpty()) DeepLinkHelper.clearDeepLinkExtras(this)
            }
        }
    }

    /**
     * Refreshes only when the current page is an ArticleListFragment. Otherwise, or when there is
     * no adapter, it does nothing and returns null.
     */
    fun refreshCurrentPage() =
        (currentPageFragment(binding.viewPager) as? ArticleListFragment)
            ?.refreshPage()

    /**
     * Open so that subclasses can override the binding; by default it is inflated from
     * fragment_article.
     */
    protected open val binding: FragmentArticleBinding by bindingDelegate(R.layout.fragment_article)
}
