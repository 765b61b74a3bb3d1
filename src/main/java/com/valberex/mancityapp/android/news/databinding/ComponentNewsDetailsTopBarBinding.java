/*
 * Declares the abstract binding for a news details top bar. It holds public references to a
 * collapsing app bar, a toolbar, a constraint layout, three image icons and an included
 * live-channels binding. It also has protected holders for two observable flags, a title, a click
 * listener and a view model. A concrete subclass supplies the five setters and decides how these
 * variables reach the views.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ComponentNewsDetailsTopBarBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor. They keep pointing at the views
     * passed in for the lifetime of the binding.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    public final com.cyralin.common.ui.databinding.ComponentLiveChannelsBinding liveChannelsBinding;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatImageView galleryIcon;
    // variables
    protected androidx.databinding.ObservableBoolean mCollapsedFlag;
    /**
     * The title is held as an observable string object, not as plain text.
     */
    protected com.cyralin.utils.observable.ObservableString mTitle;
    protected androidx.databinding.ObservableBoolean mExpandedFlag;
    /**
     * The click listener is stored as given and may be null until setClickListener is called.
     */
    protected android.view.View.OnClickListener mClickListener;
    protected com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel mViewModel;

    protected ComponentNewsDetailsTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
        androidx.appcompat.widget.AppCompatImageView leftIcon,
        androidx.appcompat.widget.AppCompatImageView rightIcon,
        com.cyralin.common.ui.databinding.ComponentLiveChannelsBinding liveChannelsBinding,
        androidx.appcompat.widget.Toolbar toolbar,
        androidx.appcompat.widget.AppCompatImageView galleryIcon) {
        // _localFieldCount is passed straight to ViewDataBinding, where it sets how many
        // observable slots this binding can register. The views are then stored exactly as
        // received, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.constraintLayout = constraintLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.liveChannelsBinding = liveChannelsBinding;
        this.toolbar = toolbar;
        this.galleryIcon = galleryIcon;
    }
    /**
     * None of the setters is implemented here. This class never writes to the protected variable
     * fields itself, so each setter implementation decides how its value is stored and when the
     * views are rebound.
     */
    public abstract void setCollapsedFlag(androidx.databinding.ObservableBoolean CollapsedFlag);
    public abstract void setTitle(com.cyralin.utils.observable.ObservableString Title);
    public abstract void setExpandedFlag(androidx.databinding.ObservableBoolean ExpandedFlag);
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    public abstract void setViewModel(com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel ViewModel);
}
