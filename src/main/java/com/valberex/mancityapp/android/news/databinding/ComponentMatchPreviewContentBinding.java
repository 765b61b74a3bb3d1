/*
 * Declares the binding for the match-preview content layout. It exposes the action button, article
 * content, header, venue and container views, plus nested bindings for the crest-pair and kick-off
 * components. It also holds the match-preview view model that a concrete subclass binds into these
 * views. The nested bindings and the date view are annotated nullable, so code that reads them
 * must check for null.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.view.ArticleContentLayout;
import com.valberex.mancityapp.android.news.category.matchpreview.NewsDetailsMatchPreviewFragmentViewModel;

public abstract class ComponentMatchPreviewContentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ArticleContentLayout articleContent;

  @NonNull
  public final TextView headerText;

  /**
   * Nested two-crest binding, which may be null according to its annotation. Its crest strings are
   * set through its own setters.
   */
  @Nullable
  public final ComponentDoubleCrestBinding doubleCrest;

  @Nullable
  public final ComponentKickOffBinding kickOff;

  @NonNull
  public final LinearLayout contentContainer;

  @Nullable
  public final TextView dateView;

  @NonNull
  public final TextView venueView;

  /**
   * View model passed through setViewModel, and null until one is set.
   */
  protected NewsDetailsMatchPreviewFragmentViewModel mViewModel;

  protected ComponentMatchPreviewContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, ArticleContentLayout articleContent,
      TextView headerText, ComponentDoubleCrestBinding doubleCrest, ComponentKickOffBinding kickOff,
      LinearLayout contentContainer, TextView dateView, TextView venueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.articleContent = articleContent;
    this.headerText = headerText;
    this.doubleCrest = doubleCrest;
    this.kickOff = kickOff;
    this.contentContainer = contentContainer;
    this.dateView = dateView;
    this.venueView = venueView;
  }

  public abstract void setViewModel(
      @Nullable NewsDetailsMatchPreviewFragmentViewModel viewModel);
}
