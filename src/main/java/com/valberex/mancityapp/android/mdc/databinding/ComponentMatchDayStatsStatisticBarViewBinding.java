/*
 * Abstract holder for a layout with a progress bar between two team text views and a title text
 * view. It exposes those four views as final fields and keeps the bound TeamStatsStatisticBarItem
 * in mItem, which the Impl subclass reads each time it rebinds the views.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticBarItem;

public abstract class ComponentMatchDayStatsStatisticBarViewBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView awayTeamView;
    public final TextView homeTeamView;
    public final TextView statTitleView;

    protected TeamStatsStatisticBarItem mItem;

    protected ComponentMatchDayStatsStatisticBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                            ProgressBar progressBar, TextView awayTeamView, TextView homeTeamView, TextView statTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.awayTeamView = awayTeamView;
        this.homeTeamView = homeTeamView;
        this.statTitleView = statTitleView;
    }
}
