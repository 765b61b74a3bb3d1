/*
 * Declares the binding for the match-preview news-details screen: references to the included top
 * bar and match-preview content bindings, to the content layout, coordinator, scroll view and
 * overlay, and the bindable view model that the implementation hands to both includes.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.news.category.matchpreview.NewsDetailsMatchPreviewFragmentViewModel;

public abstract class FragmentNewsDetailsMatchPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ComponentMatchPreviewContentBinding contentBinding;
    @NonNull
    public final ComponentNewsDetailsTopBarBinding topBarBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View overlayView;
    /**
     * Written only by the implementation's setViewModel, which also sets dirty bits and requests a
     * rebind.
     */
    @Bindable
    protected NewsDetailsMatchPreviewFragmentViewModel mViewModel;

    /**
     * The implementation fills each view from its mapBindings array and passes five as the local
     * observable count.
     */
    protected FragmentNewsDetailsMatchPreviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ComponentMatchPreviewContentBinding contentBinding,
        ComponentNewsDetailsTopBarBinding topBarBinding,
        LinearLayout contentLayout, CoordinatorLayout coordinator,
        NestedScrollView scrollView, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.topBarBinding = topBarBinding;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.scrollView = scrollView;
        this.overlayView = overlayView;
    }
}
