/*
 * Abstract binding base for the extra-stats panel. It keeps final references to four extra-stat
 * bindings and one goals-stat binding, plus the view model. A concrete subclass supplies the
 * included bindings through the constructor, and stores and binds the model through setViewModel.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel;

public abstract class ComponentMatchDayPlayerStatsDetailsExtraStatsViewBinding extends ViewDataBinding {
  public final ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding extraStatOne;

  public final ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding extraStatTwo;

  public final ComponentMatchDayPlayerStatsDetailsGoalsStatViewBinding goalsStat;

  public final ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding extraStatThree;

  public final ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding extraStatFour;

  protected MatchDayPlayerStatsDetailsActivityViewModel mViewModel;

  /**
   * Each argument is stored unchanged in the field at the same position, so a subclass must pass
   * the included bindings in exactly this order; the fields are final and set only here.
   */
  protected ComponentMatchDayPlayerStatsDetailsExtraStatsViewBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding extraStatOne,
      ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding extraStatTwo,
      ComponentMatchDayPlayerStatsDetailsGoalsStatViewBinding goalsStat,
      ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding extraStatThree,
      ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding extraStatFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraStatOne = extraStatOne;
    this.extraStatTwo = extraStatTwo;
    this.goalsStat = goalsStat;
    this.extraStatThree = extraStatThree;
    this.extraStatFour = extraStatFour;
  }

  public abstract void setViewModel(
      MatchDayPlayerStatsDetailsActivityViewModel viewModel);
}
