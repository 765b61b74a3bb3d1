/*
 * Declares the top bar's views: an app bar with collapsing toolbar, back image and toolbar, the
 * included placeholder binding, the video view and its container, all assigned once in the
 * protected constructor. The view model sits in a protected field that only a concrete subclass's
 * setViewModel fills. ActivityVideoDetailsBindingImpl calls it during a pass after its own view
 * model changes or after a full invalidation.
 */
package com.cyralin.video.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView;
import com.cyralin.video.viewmodel.VideoDetailsViewModel;

public abstract class ComponentVideoDetailsTopBarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding for an included placeholder layout rather than a plain view.
   */
  @NonNull
  public final VideoPlaceholderBinding placeholder;

  @NonNull
  public final McVideoView videoView;

  @NonNull
  public final FrameLayout videoContainer;

  protected VideoDetailsViewModel viewModel;

  protected ComponentVideoDetailsTopBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      AppCompatImageView backImage, Toolbar toolbar, VideoPlaceholderBinding placeholder,
      McVideoView videoView, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.backImage = backImage;
    this.toolbar = toolbar;
    this.placeholder = placeholder;
    this.videoView = videoView;
    this.videoContainer = videoContainer;
  }

  /**
   * Called with null when the outer binding has no view model, since that binding forwards its
   * field unchanged.
   */
  public abstract void setViewModel(@Nullable VideoDetailsViewModel viewModel);
}
