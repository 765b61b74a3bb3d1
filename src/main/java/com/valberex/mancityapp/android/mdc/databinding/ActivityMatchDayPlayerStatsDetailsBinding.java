/*
 * Declares the views and included-layout bindings of the player stats details screen, along with
 * two static factories that inflate its layout into a binding. A concrete subclass finds the
 * views, passes them to the constructor in its parameter order, and implements setViewModel.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel;

public abstract class ActivityMatchDayPlayerStatsDetailsBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a view, like toolbarScoreBinding.
   */
  public final ContentPlayerStatsDetailsActivityBinding contentBinding;

  public final AppBarLayout appBarLayout;

  public final ImageView headerImage;

  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  public final View divider;

  public final ComponentMatchDayToolbarScoreViewBinding toolbarScoreBinding;

  public final View statusBarInsetsView;

  protected MatchDayPlayerStatsDetailsActivityViewModel viewModel;

  protected ActivityMatchDayPlayerStatsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentPlayerStatsDetailsActivityBinding contentBinding,
      AppBarLayout appBarLayout, ImageView headerImage, CoordinatorLayout coordinatorLayout,
      Toolbar toolbar, ComponentMatchDayToolbarScoreViewBinding toolbarScoreBinding, View divider,
      View statusBarInsetsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    this.appBarLayout = appBarLayout;
    this.headerImage = headerImage;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.toolbarScoreBinding = toolbarScoreBinding;
    this.divider = divider;
    this.statusBarInsetsView = statusBarInsetsView;
  }

  public static ActivityMatchDayPlayerStatsDetailsBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The component is a DataBindingComponent, passed as Object
  public static ActivityMatchDayPlayerStatsDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root itself; the
    // layout id decides which concrete binding class is created.
    return ViewDataBinding.<ActivityMatchDayPlayerStatsDetailsBinding>inflateInternal(inflater, R.layout.activity_match_day_player_stats_details, null, false, component);
  }

  public abstract void setViewModel(MatchDayPlayerStatsDetailsActivityViewModel viewModel);
}
