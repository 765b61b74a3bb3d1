/*
 * Base for the article screen binding: it keeps the tab layout, separator, view pager and the
 * containing linear layout as fixed references and holds the view model slot, which
 * FragmentArticleBindingImpl fills and binds.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valberex.mancityapp.android.article.viewmodel.ArticleFragmentViewModel;

public abstract class FragmentArticleBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final View separatorView;
    public final ViewPager viewPager;
    public final LinearLayout tabContainer;

    /**
     * Written by FragmentArticleBindingImpl.setViewModel and read at the start of each binding
     * pass.
     */
    protected ArticleFragmentViewModel mViewModel;

    protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, View separatorView, ViewPager viewPager, LinearLayout tabContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.separatorView = separatorView;
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
    }

}
