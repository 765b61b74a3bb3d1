/*
 * Declares the view fields for the further watching layout: a container, a title and the
 * ConstraintLayout root, which a concrete subclass passes in once through the protected
 * constructor. The static inflate methods inflate component_further_watching_video through
 * ViewDataBinding.inflateInternal, and the shorter one uses the default DataBindingComponent from
 * DataBindingUtil.
 */
package com.cyralin.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralin.video.R;

public abstract class ComponentFurtherWatchingVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout watchingContainer;

  @NonNull
  public final AppCompatTextView watchingTitle;

  @NonNull
  public final ConstraintLayout watchingRoot;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged and sets how many observed fields the
   * base class tracks; the concrete subclass passes 0.
   */
  protected ComponentFurtherWatchingVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout watchingContainer, AppCompatTextView watchingTitle,
      ConstraintLayout watchingRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchingContainer = watchingContainer;
    this.watchingTitle = watchingTitle;
    this.watchingRoot = watchingRoot;
  }

  @NonNull
  public static ComponentFurtherWatchingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped; attachToRoot decides whether the inflated view is
   * added to root.
   */
  @NonNull
  public static ComponentFurtherWatchingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentFurtherWatchingVideoBinding>inflateInternal(inflater, R.layout.component_further_watching_video, root, attachToRoot, component);
  }
}
