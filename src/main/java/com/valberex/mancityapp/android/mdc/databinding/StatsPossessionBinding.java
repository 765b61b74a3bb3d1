package com.valberex.mancityapp.android.mdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.component.stats.PossessionChart;

public abstract class StatsPossessionBinding extends ViewDataBinding {
    public final TextView matchDayStatsPossessionHomeTeamNameText;
    public final TextView matchDayStatsPossessionAwayTeamNameText;
    public final TextView matchDayStatsPossessionTitleText;
    public final PossessionChart matchDayStatsPossessionBar;
    public final ComponentMatchDayStatsPercentageViewBinding matchDayStatsPossessionHomeValue;
    public final ComponentMatchDayStatsPercentageViewBinding matchDayStatsPossessionAwayValue;

    protected StatsPossessionBinding(Object bindingComponent, View root, int localFieldCount
            , TextView matchDayStatsPossessionHomeTeamNameText
            , TextView matchDayStatsPossessionAwayTeamNameText
            , TextView matchDayStatsPossessionTitleText
            , PossessionChart matchDayStatsPossessionBar
            , ComponentMatchDayStatsPercentageViewBinding matchDayStatsPossessionHomeValue
            , ComponentMatchDayStatsPercentageViewBinding matchDayStatsPossessionAwayValue
    ) {
        super(bindingComponent, root, localFieldCount);
        this.matchDayStatsPossessionHomeTeamNameText = matchDayStatsPossessionHomeTeamNameText;
        this.matchDayStatsPossessionAwayTeamNameText = matchDayStatsPossessionAwayTeamNameText;
        this.matchDayStatsPossessionTitleText = matchDayStatsPossessionTitleText;
        this.matchDayStatsPossessionBar = matchDayStatsPossessionBar;
        this.matchDayStatsPossessionHomeValue = matchDayStatsPossessionHomeValue;
        this.matchDayStatsPossessionAwayValue = matchDayStatsPossessionAwayValue;
    }

    /**
     * The layout is in no mapper, so the binding is made here rather than through DataBindingUtil.
     */
    public static StatsPossessionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.stats_possession, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new StatsPossessionBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
