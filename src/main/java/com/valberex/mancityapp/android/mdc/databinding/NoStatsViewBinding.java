/*
 * Holds the views of the empty statistics state and an ObservableBoolean that decides whether that
 * state is shown. There is a scroll view wrapping a content layout, an icon, and message and
 * detail text views. The concrete subclass reads the flag when binding and listens for its
 * changes.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class NoStatsViewBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final NestedScrollView scrollView;

  public final TextView messageText;

  public final TextView detailText;

  /**
   * Unlike the row bindings, this slot holds an observable, so later changes to its value can
   * reach the views without a new setter call.
   */
  protected ObservableBoolean mNoStatsVisibility;

  protected NoStatsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout contentLayout, NestedScrollView scrollView,
      TextView messageText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.detailText = detailText;
  }
}
