/*
 * Declares the views and the content value for an embedded block of fixture images: two crest
 * images, a competition icon and their container layout. A subclass supplies setContent and fills
 * these views from that content.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.article.NextFixtureArticleContent;

public abstract class ItemEmbeddedImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView awayCrestImage;

  @NonNull
  public final ImageView homeCrestImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView competitionIcon;

  /**
   * Stays null until setContent is called; the subclass reads it when binding.
   */
  @Nullable
  protected NextFixtureArticleContent content;

  /**
   * Receives the views already cast by the subclass, so that caller must pass them in this
   * parameter order.
   */
  protected ItemEmbeddedImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView awayCrestImage, ImageView homeCrestImage, ConstraintLayout container,
      ImageView competitionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayCrestImage = awayCrestImage;
    this.homeCrestImage = homeCrestImage;
    this.container = container;
    this.competitionIcon = competitionIcon;
  }

  public abstract void setContent(@Nullable NextFixtureArticleContent content);
}
