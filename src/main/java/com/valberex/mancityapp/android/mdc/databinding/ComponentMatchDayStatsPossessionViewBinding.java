/*
 * Declares the views of a possession row and the TeamStatsPossessionItem field that a subclass
 * binds into them: two team names, a PossessionChart, a title and the two nested percentage
 * bindings.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.component.stats.PossessionChart;
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsPossessionItem;

/**
 * Base for a possession row. The home and away percentages are included percentage bindings, and
 * the item is set through BR.viewModel.
 */
public abstract class ComponentMatchDayStatsPossessionViewBinding extends ViewDataBinding {
    /**
     * This field has no setter here; the subclass writes it in setItem and reads it in
     * executeBindings.
     */
    protected TeamStatsPossessionItem mItem;
    public final TextView awayTeamNameView;
    public final ComponentMatchDayStatsPercentageViewBinding awayValueBinding;
    public final TextView homeTeamNameView;
    public final ComponentMatchDayStatsPercentageViewBinding homeValueBinding;
    public final PossessionChart possessionChart;
    public final ConstraintLayout rootLayout;
    public final TextView statTitleView;

    /**
     * The views arrive in this parameter order, not in field order; the subclass picks each one
     * from its binding slot before passing it.
     */
    protected ComponentMatchDayStatsPossessionViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView awayTeamNameView
        , ComponentMatchDayStatsPercentageViewBinding awayValueBinding
        , TextView homeTeamNameView
        , ComponentMatchDayStatsPercentageViewBinding homeValueBinding
        , PossessionChart possessionChart
        , TextView statTitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.awayTeamNameView = awayTeamNameView;
        this.awayValueBinding = awayValueBinding;
        this.homeTeamNameView = homeTeamNameView;
        this.homeValueBinding = homeValueBinding;
        this.possessionChart = possessionChart;
        this.statTitleView = statTitleView;
    }
}
