/*
 * Declares the binding for the gallery-special news-details screen: public references to its two
 * included bindings, the top bar and the common details component, and to its action button,
 * content views, scroll view and overlay, plus the bindable view model and click listener that the
 * implementation passes on to those parts.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.news.category.galleryspecial.NewsDetailsGallerySpecialFragmentViewModel;

public abstract class FragmentNewsDetailsGallerySpecialBinding extends ViewDataBinding {
    @NonNull
    public final ComponentNewsDetailsCommonBinding commonBinding;
    @NonNull
    public final ComponentNewsDetailsTopBarBinding topBarBinding;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View overlayView;
    /**
     * Written only through the implementation's setters, which also set dirty bits and request a
     * rebind; a direct write here would not refresh any view.
     */
    @Bindable
    protected NewsDetailsGallerySpecialFragmentViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The implementation passes the views in this parameter order, which differs from the field
     * order; each one is assigned to its field by name.
     */
    protected FragmentNewsDetailsGallerySpecialBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ComponentNewsDetailsCommonBinding commonBinding,
        ComponentNewsDetailsTopBarBinding topBarBinding, FrameLayout contentFrame,
        AppCompatButton actionButton, LinearLayout contentLayout,
        CoordinatorLayout coordinator, NestedScrollView scrollView, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBinding = commonBinding;
        this.topBarBinding = topBarBinding;
        this.contentFrame = contentFrame;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.scrollView = scrollView;
        this.overlayView = overlayView;
    }

    /**
     * Abstract so holders of this type can set the listener; the implementation hands it to the
     * top bar and, wrapped, to the action button.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
