/*
 * Base binding type for the further-watching video list item layout. It exposes the item's views
 * as final fields and holds the ArticleItemViewModel variable for its concrete subclass. Its
 * static inflate methods inflate item_further_watching_video and return the binding cast to this
 * type.
 */
package com.cyralin.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralin.video.R;

public abstract class ItemFurtherWatchingVideoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView publishedDate;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView thumbnail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Set through the subclass's setViewModel and read during its executeBindings; null until a
     * view model is set.
     */
    protected com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel viewModel;
    @NonNull
    public final com.cyralin.common.ui.databinding.CategoryLabelViewBinding categoryLabel;
    @NonNull
    public final android.view.View rootView;
    @NonNull
    public final android.view.View itemFurtherWatchingVideoBackground;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in exactly
     * this sequence; _localFieldCount is the number of observed slots.
     */
    protected ItemFurtherWatchingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View rootView
        , com.cyralin.common.ui.databinding.CategoryLabelViewBinding categoryLabel
        , androidx.appcompat.widget.AppCompatTextView publishedDate
        , com.google.android.material.imageview.ShapeableImageView thumbnail
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View itemFurtherWatchingVideoBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.categoryLabel = categoryLabel;
        this.publishedDate = publishedDate;
        this.thumbnail = thumbnail;
        this.title = title;
        this.container = container;
        this.itemFurtherWatchingVideoBackground = itemFurtherWatchingVideoBackground;
    }
    public abstract void setViewModel(@Nullable com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel viewModel);

    
    /**
     * Uses DataBindingUtil's default component, then delegates to the four-argument overload.
     */
    public static ItemFurtherWatchingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFurtherWatchingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding; the cast relies on that
        // layout's binding being of this type.
        return (ItemFurtherWatchingVideoBinding)inflateInternal(inflater, R.layout.item_further_watching_video, root, attachToRoot, bindingComponent);
    }
}
