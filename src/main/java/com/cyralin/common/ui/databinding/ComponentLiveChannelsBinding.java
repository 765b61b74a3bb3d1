/*
 * Holds the views of a live-channel item (title and subtitle text views, a constraint-layout root,
 * a live icon and a thumbnail container) together with observable title and subtitle values. Only
 * the title has an abstract setter, which subclasses implement.
 */
package com.cyralin.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyralin.utils.observable.ObservableString;

public abstract class ComponentLiveChannelsBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final ConstraintLayout root;

  public final ImageView liveIcon;

  public final FrameLayout thumbnailContainer;

  protected ObservableString mTitle;

  protected ObservableString mSubtitle;

  /**
   * Passes the binding component, root view and observed-field count to ViewDataBinding, then
   * keeps the given views in final fields.
   */
  protected ComponentLiveChannelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView subtitleView,
      ConstraintLayout root, ImageView liveIcon, FrameLayout thumbnailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.root = root;
    this.liveIcon = liveIcon;
    this.thumbnailContainer = thumbnailContainer;
  }

  public abstract void setTitle(ObservableString title);

}
