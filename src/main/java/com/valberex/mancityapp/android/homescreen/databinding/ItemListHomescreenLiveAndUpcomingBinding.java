/*
 * Declares the live-and-upcoming item binding: a container root with a heading text, a match list
 * and a divider, plus the view model that the concrete binding reads the heading from.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusLiveAndUpcomingViewModel;

public abstract class ItemListHomescreenLiveAndUpcomingBinding extends ViewDataBinding {
  /**
   * The divider is typed as a plain View, and the concrete binding sets nothing on it.
   */
  public final View divider;

  public final TextView headingText;

  /**
   * The list is only exposed here; the binding does not fill it.
   */
  public final RecyclerView matchList;

  public final LinearLayout container;

  protected HomescreenCityPlusLiveAndUpcomingViewModel viewModel;

  protected ItemListHomescreenLiveAndUpcomingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView headingText, RecyclerView matchList,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.headingText = headingText;
    this.matchList = matchList;
    this.container = container;
  }
}
