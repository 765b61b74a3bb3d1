/*
 * Shows a paged list of articles for one category, with one tab per subcategory, while a concrete
 * subclass supplies the ArticleListViewModel. Fragment arguments set premium styling, the category
 * and the adapter kind. onCreate passes the premium flag before onViewCreated reads it for
 * colours, dividers and tabs. Tab selection, endless scrolling and the reset stream all lead into
 * the view model's reload and paging calls. Item clicks and navigation events coming back from it
 * start detail or web view activities by name, and each resume consumes a pending deep link that
 * picks a subcategory tab.
 */
package com.valberex.mancityapp.android.article

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valberex.mancityapp.android.article.adapter.LargeArticleListAdapter
import com.valberex.mancityapp.android.article.adapter.SmallArticleListAdapter
import com.valberex.mancityapp.android.article.databinding.FragmentArticleListBinding
import com.valberex.mancityapp.android.article.viewmodel.ArticleListNavigationEvent
import com.valberex.mancityapp.android.article.viewmodel.ArticleListViewModel
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.article.ArticleType
import com.valberex.mancityapp.android.modelui.category.CategoryItem
import com.valberex.mancityapp.android.modelui.category.SubcategoryItem
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.cyralin.base.binding.BindingFragment
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding
import com.cyralin.navigation.WebViewParams
import com.cyralin.ui.TabLayoutSelectedListener
import com.cyralin.ui.extensions.getDrawableCompat
import com.cyralin.ui.recyclerview.EndlessRecyclerOnScrollListener
import com.cyralin.ui.recyclerview.IRecyclerViewContainer
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.divider.DoNotDrawAroundListItemDivider
import com.cyralin.ui.util.TabCategory
import com.cyralin.ui.util.populateTabs
import com.cyralin.ui.util.scheduleScrollToSelectedTab
import com.cyralin.ui.util.selectTabByName
import com.cyralin.ui.util.startActivityByName

abstract class ArticleListFragment : BindingFragment(), IRecyclerViewContainer {

    protected open val binding: FragmentArticleListBinding by bindingDelegate(R.layout.fragment_article_list)
    /**
     * Assigned in setUpEndlessScroll. The items observer and the tab listener both call it
     * afterwards.
     */
    private lateinit var scrollListener: EndlessRecyclerOnScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself as owner, not the view owner, so these subscriptions
        // survive view recreation and are made once per fragment instance.
        observeViewModel()

        val isPremium = requireArguments().getBoolean(EXTRA_ARTICLE_PREMIUM_CONTENT, false)
        viewModel.setPremium(isPremium)
    }

    override fun onDestroyView() {
        binding.recyclerViewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after onViewCreated has filled the tabs, so a deep link that
        // arrives later can still select a subcategory.
        consumeDeepLink()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val currentTabPosition = viewModel.subcategoryIndex
        // Nothing is written for an invalid position, so on restore getInt falls back to 0.
        if (currentTabPosition != TabLayout.Tab.INVALID_POSITION) {
            outState.putInt(EXTRA_ARTICLE_SELECTED_TAB_POSITION, currentTabPosition)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The category must reach the view model before setUpTabs reads its subcategory list.
        applyCategoryArgument()
        setUpRecyclerView(view)
        setUpTabs(savedInstanceState)
        // scrollToTop does nothing unless the fragment is resumed, so reset events that arrive in
        // the background are dropped.
        viewModel.resetEventsStream.observe(viewLifecycleOwner) { scrollToTop() }
    }

    /**
     * Open hook so that subclasses can change how the shared RecyclerView is bound. By default it
     * delegates to setupRecyclerView.
     */
    open fun bindRecyclerView(
        viewLifecycleOwner: LifecycleOwner,
        binding: BaseRecyclerViewBinding,
        viewModel: IRecyclerViewViewModel,
        adapter: RecyclerViewAdapter<*>,
    ) {
        setupRecyclerView(viewLifecycleOwner, binding, viewModel, adapter)
    }

    protected abstract override val viewModel: ArticleListViewModel

    fun refreshPage() = viewModel.onRefresh()

    fun scrollToTop() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.recyclerViewBinding.recyclerView.smoothScrollToPosition(0)
            // Reloads without cancelling a fetch that is already running.
            viewModel.reload(stopCurrentFetching = false)
        }
    }

    private fun observeViewModel() {
        // Every clicked item must be an ArticleItemViewModel, or the cast throws.
        viewModel.itemClicksStream.observe(this) { openArticleDetails(it as ArticleItemViewModel) }
        viewModel.navigationEventsStream.observe(this, ::onNavigationEvent)
    }

    private fun onNavigationEvent(navigationEvent: ArticleListNavigationEvent) {
        when (navigationEvent) {
            is ArticleListNavigationEvent.OnOpenShortHandArticle -> openShortHandArticle(
                title = navigationEvent.article.title,
                url = navigationEvent.article.link,
            )
        }
    }

    private fun openArticleDetails(article: ArticleItemViewModel) {
        // VIDEO opens the video details screen, and every other type opens news details.
        when (article.articleType) {
            ArticleType.VIDEO -> startActivityByName("VideoDetailsActivity", EXTRA_VIDEO_ITEM to article)
            else -> startActivityByName("NewsDetailsActivity", EXTRA_NEWS_ITEM to article)
        }
    }

    private fun openShortHandArticle(title: String, url: String) {
        startActivityByName(
            "CityWebViewActivity",
            EXTRA_SHORTHAND_ARTICLE_PARAMS to WebViewParams(
                title.uppercase(),
                url,
                "shorthand",
                "home",
                "shorthand_article",
                false,
            ),
        )
    }

    private fun applyCategoryArgument() {
        val arguments = requireArguments()
        val category: CategoryItem? = when {
            // API 33 and later use the typed lookup. Older versions cast with as?, so a missing
            // key or a wrong type gives a null category in both paths.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arguments.getParcelable(
                    EXTRA_ARTICLE_CATEGORY_ITEM,
                    CategoryItem::class.java,
                )
            else -> arguments.getParcelable<Parcelable>(EXTRA_ARTICLE_CATEGORY_ITEM) as? CategoryItem
        }
        viewModel.setCategory(category)
    }

    private fun setUpRecyclerView(view: View) {
        val bindAdapter = requireArguments().getBoolean(EXTRA_ARTICLE_ALL_CONTENT_CATEGORY, false)
        val recyclerView = binding.recyclerViewBinding.recyclerView
        // True picks the large adapter with no divider. False picks the small adapter plus a
        // divider whose drawable follows the premium flag.
        val adapter: RecyclerViewAdapter<ListItemViewModel> = when (bindAdapter) {
            true -> LargeArticleListAdapter()
            false -> SmallArticleListAdapter().also {
                recyclerView.addItemDecoration(
                    DoNotDrawAroundListItemDivider(
                        requireContext(),
                        doNotDrawAroundItemTypes = intArrayOf(2, 3),
                        drawableResId = when (viewModel.isPremium) {
                            true -> R.drawable.premium_list_divider
                            false -> R.drawable.list_divider
                        }
                    )
                )
            }
        }

        // setUpEndlessScroll reads the layout manager already set on the RecyclerView, so it comes
        // after binding.
        bindRecyclerView(viewLifecycleOwner, binding.recyclerViewBinding, viewModel, adapter)
        setUpEndlessScroll(recyclerView)
        // Each new item list marks the load as done, so the listener can ask for the next page
        // again.
        adapter.itemsLiveData.observe(viewLifecycleOwner) { scrollListener.finishLoading() }

        recyclerView.setBackgroundColor(
            view.context.getColor(
                if (viewModel.isPremium) R.color.premium_background
                else R.color.background
            )
        )
    }

    private fun setUpEndlessScroll(recyclerView: RecyclerView) {
        // With any layout manager other than LinearLayoutManager, endless scrolling is not
        // installed.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        scrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadNextPage()
            }
        }
        // Removes every other scroll listener, so only this endless listener stays attached.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun setUpTabs(savedInstanceState: Bundle?) {
        with(requireContext()) {
            binding.tabLayout.setBackgroundColor(
                getColor(if (viewModel.isPremium) R.color.premium_background else R.color.background)
            )
            binding.tabLayout.isSmoothScrollingEnabled = true

            if (viewModel.isPremium) {
                binding.appBarLayout.background = getDrawableCompat(R.color.premium_background)
                binding.tcPremiumTabs.background = getDrawableCompat(R.drawable.premium_tabs_background)
            }

            if (savedInstanceState != null) {
                // Without the key, getInt returns 0, which selects the first tab. getTabAt returns
                // null when no tab exists yet at that index, and then nothing is selected.
                val currentTabPosition = savedInstanceState.getInt(EXTRA_ARTICLE_SELECTED_TAB_POSITION)
                if (currentTabPosition != TabLayout.Tab.INVALID_POSITION) {
                    binding.tabLayout.getTabAt(currentTabPosition)?.select()
                }
            }
        }

        binding.tabLayout.scheduleScrollToSelectedTab()
        val subcategories = viewModel.subcategoriesList
        // Each tab is built from a SubcategoryItem. The listener below casts tab.tag to
        // SubcategoryItem, so tabs must carry one as their tag.
        binding.tabLayout.populateTabs(
            categoriesList = subcategories.map { TabCategory(it.name, it) },
            isSubcategory = true,
            textColorSelector = if (viewModel.isPremium) R.color.premium_tab_indicator else null,
        )

        val subcategoryIndex = viewModel.subcategoryIndex
        if (subcategoryIndex != TabLayout.Tab.INVALID_POSITION) {
            // Applies the view model's current subcategory once the tabs exist.
            binding.tabLayout.getTabAt(subcategoryIndex)?.select()
        }

        // Added after the initial selections, so those selections do not trigger the reload below.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayoutSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                McLog.logDebug("On article subcategory tab selected: ${(tab.tag as SubcategoryItem).name}")

                // Paging state is reset before the subcategory changes, then any running fetch is
                // stopped and the cache is kept. Only when the view model reports that a reload is
                // needed does it log the view and load page one.
                scrollListener.reset()
                viewModel.setSubcategory((tab.tag as SubcategoryItem))
                viewModel.reload(clearCache = false, stopCurrentFetching = true)

                if (viewModel.needsReload()) {
                    trackCategoryView()
                    viewModel.loadFirstPage()
                }
            }
        })
    }

    // Selects the subcategory tab requested by a pending deep link for this category
    private fun consumeDeepLink() {
        activity?.intent?.let { intent ->
            DeepLinkHelper.getCategoryLink(intent)?.also { categoryLink ->
                if (categoryLink.category == viewModel.selectedCategory?.name) {
                    McLog.logDebug(
                        "Consuming deeplink in ArticleListFragment; " +
                            "category: ${categoryLink.category}, selecting subcategory: ${categoryLink.subcategory}"
                    )
                    binding.tabLayout.selectTabByName(categoryLink.subcategory)
                    DeepLinkHelper.clearDeepLinkExtras(intent)
                }
            }
        }
    }

    private fun trackCategoryView() {
        with(viewModel) {
            // A missing category or subcategory is logged as an empty string.
            val category = this.selectedCategory?.name.orEmpty()
            val subcategory = this.subcategoryValue?.name.orEmpty()
            // The list kind logged is video_list for video lists and news_list otherwise.
            logSecondMenuEvent(category, subcategory, if (viewModel.isVideo()) "video_list" else "news_list")
        }
    }

    companion object {
        /**
         * Keys for fragment arguments, saved state and the extras passed to started activities.
         */
        const val EXTRA_ARTICLE_CATEGORY_ITEM = "extra_article_category_item"
        const val EXTRA_ARTICLE_ALL_CONTENT_CATEGORY = "extra_article_all_content_category"
        const val EXTRA_ARTICLE_PREMIUM_CONTENT = "extra_article_premium_content"
        const val EXTRA_ARTICLE_SELECTED_TAB_POSITION = "extra_article_selected_tab_position"
        const val EXTRA_VIDEO_ITEM = "extra_video_item"
        const val EXTRA_NEWS_ITEM = "extra_news_item"
        const val EXTRA_SHORTHAND_ARTICLE_PARAMS = "extra_shorthand_article_params"
    }
}
