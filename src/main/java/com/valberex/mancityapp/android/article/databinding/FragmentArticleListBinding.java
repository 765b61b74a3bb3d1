/*
 * Base for the article list screen binding: it holds the included recycler view binding, the tab
 * layout, coordinator, loading bar, list container, divider, app bar and tcPremiumTabs view, and
 * the view model slot. FragmentArticleListBindingImpl supplies every one of these views from its
 * mapped array and reads mViewModel on each binding pass.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valberex.mancityapp.android.article.viewmodel.ArticleListViewModel;
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding;

public abstract class FragmentArticleListBinding extends ViewDataBinding {

    /**
     * This is a child binding rather than a view; the subclass forwards lifecycle, invalidation
     * and the view model to it.
     */
    public final BaseRecyclerViewBinding recyclerViewBinding;
    public final TabLayout tabLayout;
    public final CoordinatorLayout coordinator;
    public final ProgressBar loadingBar;
    public final LinearLayout listContainer;
    public final View divider;
    public final AppBarLayout appBarLayout;
    public final View tcPremiumTabs;

    /**
     * Read by FragmentArticleListBindingImpl at the start of each pass and passed on to the
     * included recycler binding.
     */
    protected ArticleListViewModel mViewModel;

    protected FragmentArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseRecyclerViewBinding recyclerViewBinding, TabLayout tabLayout,
        CoordinatorLayout coordinator, ProgressBar loadingBar, LinearLayout listContainer,
        View divider, AppBarLayout appBarLayout, View tcPremiumTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewBinding = recyclerViewBinding;
        this.tabLayout = tabLayout;
        this.coordinator = coordinator;
        this.loadingBar = loadingBar;
        this.listContainer = listContainer;
        this.divider = divider;
        this.appBarLayout = appBarLayout;
        this.tcPremiumTabs = tcPremiumTabs;
    }

}
