/*
 * Abstract binding base for the main-stats panel. It keeps final references to the layout's views,
 * two included stat bindings, a PassAccuracyChart with its chart container, and the view model. A
 * subclass stores the model through setViewModel and binds it.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.component.stats.PassAccuracyChart;
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel;

public abstract class ComponentMatchDayPlayerStatsDetailsMainStatsViewBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView iconView;

  public final LinearLayout statsContainer;

  public final View dividerView;

  public final ComponentMatchDayPlayerStatsDetailsStatViewBinding firstStatView;

  public final ComponentMatchDayPlayerStatsDetailsStatViewBinding secondStatView;

  public final PassAccuracyChart passAccuracyChart;

  public final TextView firstLabelView;

  public final TextView secondLabelView;

  public final ConstraintLayout chartContainer;

  public final TextView firstValueView;

  public final TextView secondValueView;

	public final TextView footerView;

  protected MatchDayPlayerStatsDetailsActivityViewModel mViewModel;

	/**
	 * Every argument is assigned unchanged to the field of the same name, so a subclass's super
	 * call must pass views in exactly this parameter order. firstStatView and secondStatView are
	 * included bindings, not plain views.
	 */
	protected ComponentMatchDayPlayerStatsDetailsMainStatsViewBinding(Object _bindingComponent,
			View _root, int _localFieldCount, TextView titleView, ImageView iconView,
			LinearLayout statsContainer, View dividerView, ComponentMatchDayPlayerStatsDetailsStatViewBinding firstStatView,
			ComponentMatchDayPlayerStatsDetailsStatViewBinding secondStatView,
			PassAccuracyChart passAccuracyChart, TextView firstLabelView, TextView secondLabelView,
			ConstraintLayout chartContainer,TextView firstValueView, TextView secondValueView,
			TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.statsContainer = statsContainer;
    this.dividerView = dividerView;
    this.firstStatView = firstStatView;
    this.secondStatView = secondStatView;
    this.passAccuracyChart = passAccuracyChart;
    this.firstLabelView = firstLabelView;
    this.secondLabelView = secondLabelView;
    this.chartContainer = chartContainer;
		this.firstValueView = firstValueView;
		this.secondValueView = secondValueView;
		this.footerView = footerView;
	}

  /**
   * The only variable this base exposes; its implementation decides which of the referenced views
   * the model drives.
   */
  public abstract void setViewModel(MatchDayPlayerStatsDetailsActivityViewModel viewModel);
}
