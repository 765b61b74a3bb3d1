/*
 * Gives typed access to the views of a featured article card: the CardView, text and image views,
 * a McBaseVideoView, the outer ConstraintLayout and a nested CategoryLabelViewBinding for the
 * category label. All ten fields are final and filled only through the constructor, in the order
 * its parameters list them. The ArticleItemViewModel is kept in a protected field named viewModel,
 * with no setter or getter declared here.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.media.brightcove.view.McBaseVideoView;
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel;
import com.cyralin.common.ui.databinding.CategoryLabelViewBinding;

public abstract class ItemListHomescreenFeaturedBinding extends ViewDataBinding {
    public final CardView card;
    public final CategoryLabelViewBinding categoryLabel;
    public final AppCompatTextView dateText;
    public final LinearLayout contentLayout;
    public final ShapeableImageView image;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatImageView secondaryIcon;
    public final McBaseVideoView videoView;
    public final ConstraintLayout featuredContainer;

    /**
     * Reachable only from subclasses and from classes in this package, since nothing here exposes
     * it.
     */
    protected ArticleItemViewModel viewModel;

    protected ItemListHomescreenFeaturedBinding(Object bindingComponent, View root, int localFieldCount
        , CardView card
        , CategoryLabelViewBinding categoryLabel
        , AppCompatTextView dateText
        , LinearLayout contentLayout
        , ShapeableImageView image
        , AppCompatImageView icon
        , AppCompatTextView title
        , AppCompatImageView secondaryIcon
        , McBaseVideoView videoView
        , ConstraintLayout featuredContainer
    ) {
        // dateText and title share a type, as do icon and secondaryIcon, so passing them in
        // swapped order would still compile.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.categoryLabel = categoryLabel;
        this.dateText = dateText;
        this.contentLayout = contentLayout;
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.secondaryIcon = secondaryIcon;
        this.videoView = videoView;
        this.featuredContainer = featuredContainer;
    }
}
