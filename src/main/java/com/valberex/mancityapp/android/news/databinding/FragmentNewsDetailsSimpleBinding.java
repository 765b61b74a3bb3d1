/*
 * Holds final references to the simple news details screen's views, including two included child
 * bindings, plus the view model the subclass binds. The subclass locates every view in the
 * inflated hierarchy and hands them to the constructor in a fixed order. No binding logic lives
 * here.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel;

public abstract class FragmentNewsDetailsSimpleBinding extends ViewDataBinding {

    /**
     * Set through the subclass setViewModel, which marks it dirty and schedules a rebind; a direct
     * write refreshes nothing.
     */
    protected NewsDetailsCommonFragmentViewModel viewModel;
    public final ComponentNewsDetailsCommonBinding commonLayout;
    public final ComponentNewsDetailsTopBarBinding topBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final View overlayView;

    protected FragmentNewsDetailsSimpleBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ComponentNewsDetailsCommonBinding commonLayout,
            ComponentNewsDetailsTopBarBinding topBarLayout,
            CoordinatorLayout coordinatorLayout,
            NestedScrollView scrollView,
            LinearLayout contentLayout,
            View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonLayout = commonLayout;
        this.topBarLayout = topBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
    }
}
