/*
 * Exposes the four views of a statistic bar: a ProgressBar, home and away value texts and a title.
 * The fields are final and assigned only in the constructor, and the layout declares no variables
 * to bind. inflate builds the view tree and wraps it in StatisticBarBindingImpl.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.mdc.R;

public abstract class StatisticBarBinding extends ViewDataBinding {
    public final ProgressBar matchDayStatsBarProgress;
    public final TextView matchDayStatsBarHomeValueText;
    public final TextView matchDayStatsBarAwayValueText;
    public final TextView matchDayStatsBarTitleText;

    protected StatisticBarBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar matchDayStatsBarProgress
            , TextView matchDayStatsBarHomeValueText
            , TextView matchDayStatsBarAwayValueText
            , TextView matchDayStatsBarTitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.matchDayStatsBarProgress = matchDayStatsBarProgress;
        this.matchDayStatsBarHomeValueText = matchDayStatsBarHomeValueText;
        this.matchDayStatsBarAwayValueText = matchDayStatsBarAwayValueText;
        this.matchDayStatsBarTitleText = matchDayStatsBarTitleText;
    }

    /**
     * The layout is in no mapper, so the binding is made here rather than through DataBindingUtil.
     */
    public static StatisticBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false makes the call return the layout's own root for the binding to wrap, while
        // root still provides layout params.
        View view = inflater.inflate(R.layout.statistic_bar, root, false);
        if (attachToRoot) {
            // A null root reaches this call when attachToRoot is true and throws
            // NullPointerException.
            root.addView(view);
        }
        return new StatisticBarBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
