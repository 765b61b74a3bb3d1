/*
 * Declares the views and included-layout bindings of the match day screen, all final and supplied
 * once through the constructor by a concrete subclass, along with the MatchDayViewModel variable.
 * The subclass finds the views, passes them in, and implements setViewModel, which in the shown
 * subclass stores the model, marks it dirty and requests a rebind.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel;
import com.cyralin.ui.AlwaysScrollableAppBarLayout;

public abstract class ActivityMatchDayBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final FragmentContainerView fragmentContainer;

  public final AlwaysScrollableAppBarLayout appBarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  public final ConstraintLayout footerLayout;

  public final View divider;

  /**
   * These are bindings of included layouts rather than views, and each has its own variables and
   * rebinding.
   */
  public final ComponentMatchDayScoreViewBinding scoreBinding;

  public final ComponentMatchDayToolbarScoreViewBinding toolbarScoreBinding;

  public final View statusBarInsetsView;

  /**
   * The subclass assigns this in setViewModel and reads it on each binding pass.
   */
  protected MatchDayViewModel viewModel;

  /**
   * The parameter order differs from the field order, so a subclass must pass the views in the
   * order of this signature; _localFieldCount sets how many observer slots the base class keeps
   * for watched data.
   */
  protected ActivityMatchDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FragmentContainerView fragmentContainer,
      AlwaysScrollableAppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      ComponentMatchDayScoreViewBinding scoreBinding, TabLayout tabLayout, Toolbar toolbar,
      ComponentMatchDayToolbarScoreViewBinding toolbarScoreBinding, ViewPager viewPager,
      ConstraintLayout footerLayout, View divider, View statusBarInsetsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.scoreBinding = scoreBinding;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarScoreBinding = toolbarScoreBinding;
    this.viewPager = viewPager;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.statusBarInsetsView = statusBarInsetsView;
  }

  public abstract void setViewModel(MatchDayViewModel viewModel);
}
