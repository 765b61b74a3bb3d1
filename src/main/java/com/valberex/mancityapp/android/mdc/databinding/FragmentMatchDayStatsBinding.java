/*
 * Declares the data-binding type for fragment_match_day_stats: the root FrameLayout, two included
 * layout bindings and the current MatchDayStatsViewModel. The inflate overloads resolve the
 * binding through ViewDataBinding.inflateInternal, the first one using the default binding
 * component.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayStatsViewModel;
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding;

public abstract class FragmentMatchDayStatsBinding extends ViewDataBinding {
  @NonNull
  public final NoStatsViewBinding noStatsView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BaseRecyclerViewBinding recyclerView;

  /**
   * Holds the view model last passed to setViewModel in the implementing class; it is null until
   * then.
   */
  protected MatchDayStatsViewModel mViewModel;

  protected FragmentMatchDayStatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoStatsViewBinding noStatsView, FrameLayout frameLayout,
      BaseRecyclerViewBinding recyclerView) {
    // _localFieldCount sizes the observer table in the base class, so it must match the ids the
    // implementation registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.noStatsView = noStatsView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMatchDayStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchDayStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToParent is passed straight through to
    // inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_day_stats, parent, attachToParent, component);
  }
}
