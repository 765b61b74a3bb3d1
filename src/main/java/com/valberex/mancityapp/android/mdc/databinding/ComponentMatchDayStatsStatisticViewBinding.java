/*
 * Abstract holder for a layout with a statistic title, a pictogram image, and home and away text
 * views, all exposed as final fields. It keeps the bound TeamStatsStatisticItem in mItem, which
 * the Impl subclass reads each time it rebinds.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticItem;

public abstract class ComponentMatchDayStatsStatisticViewBinding extends ViewDataBinding {

    public final TextView awayTeamView;
    public final TextView homeTeamView;
    public final ImageView pictogramView;
    public final TextView statTitleView;

    protected TeamStatsStatisticItem mItem;

    protected ComponentMatchDayStatsStatisticViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                         TextView awayTeamView, TextView homeTeamView, ImageView pictogramView, TextView statTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTeamView = awayTeamView;
        this.homeTeamView = homeTeamView;
        this.pictogramView = pictogramView;
        this.statTitleView = statTitleView;
    }
}
