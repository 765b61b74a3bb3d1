/*
 * Declares final references to the views of one layout, plus two nested bindings, on top of
 * ViewDataBinding. The constructor passes the binding component, root view and local field count
 * to the superclass, then stores each view and nested binding exactly as the caller supplies them.
 * setViewModel is abstract, so storing or applying the model is left to a concrete subclass, which
 * can use the protected mViewModel field.
 */
package com.cyralin.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.view.ArticleContentLayout;
import com.cyralin.common.ui.databinding.CategoryLabelViewBinding;
import com.cyralin.video.component.FurtherWatchingVideoComponent;
import com.cyralin.video.viewmodel.VideoDetailsViewModel;

public abstract class ActivityVideoDetailsBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final ConstraintLayout constraintLayout;

  public final FurtherWatchingVideoComponent furtherWatchingVideo;

  public final CoordinatorLayout coordinatorLayout;

  public final View firstView;

  public final ArticleContentLayout articleContent;

  public final View secondView;

  /**
   * A nested binding rather than a view, as is topBar, so the views it binds are reached through
   * this object.
   */
  public final CategoryLabelViewBinding categoryLabel;

  public final LinearLayout contentLinearLayout;

  public final AppCompatTextView titleText;

  public final LinearLayout footerLinearLayout;

  public final NestedScrollView scrollView;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView descriptionText;

  /**
   * The constructor never assigns this field, so it stays null until a subclass stores a model in
   * it.
   */
  protected VideoDetailsViewModel mViewModel;

  public final ComponentVideoDetailsTopBarBinding topBar;

  public final View statusBarInsetsView;

  /**
   * All view fields are final, so the references set here cannot change for the lifetime of the
   * binding.
   */
  protected ActivityVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ConstraintLayout constraintLayout,
      FurtherWatchingVideoComponent furtherWatchingVideo, CoordinatorLayout coordinatorLayout,
      View firstView, ArticleContentLayout articleContent, View secondView,
      CategoryLabelViewBinding categoryLabel, LinearLayout contentLinearLayout,
      AppCompatTextView titleText, LinearLayout footerLinearLayout, NestedScrollView scrollView,
      AppCompatTextView subtitleText, AppCompatTextView descriptionText,
      ComponentVideoDetailsTopBarBinding topBar, View statusBarInsetsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.furtherWatchingVideo = furtherWatchingVideo;
    this.coordinatorLayout = coordinatorLayout;
    this.firstView = firstView;
    this.articleContent = articleContent;
    this.secondView = secondView;
    this.categoryLabel = categoryLabel;
    this.contentLinearLayout = contentLinearLayout;
    this.titleText = titleText;
    this.footerLinearLayout = footerLinearLayout;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.topBar = topBar;
    this.statusBarInsetsView = statusBarInsetsView;
  }

  public abstract void setViewModel(VideoDetailsViewModel viewModel);
}
