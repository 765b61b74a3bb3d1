/*
 * Gives typed access to the four views of the statistic layout: the home value, the away value,
 * the title text and the pictogram image. inflate builds the view tree and passes it to
 * StatisticBindingImpl, whose constructor looks up the four views and passes them back through the
 * protected constructor into these final fields.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.mdc.R;

public abstract class StatisticBinding extends ViewDataBinding {
    public final TextView matchDayStatsHomeValueText;
    public final TextView matchDayStatsAwayValueText;
    public final TextView matchDayStatsTitleText;
    public final ImageView matchDayStatsPictogramImage;

    protected StatisticBinding(Object bindingComponent, View root, int localFieldCount
            , TextView matchDayStatsHomeValueText
            , TextView matchDayStatsAwayValueText
            , TextView matchDayStatsTitleText
            , ImageView matchDayStatsPictogramImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.matchDayStatsHomeValueText = matchDayStatsHomeValueText;
        this.matchDayStatsAwayValueText = matchDayStatsAwayValueText;
        this.matchDayStatsTitleText = matchDayStatsTitleText;
        this.matchDayStatsPictogramImage = matchDayStatsPictogramImage;
    }

    /**
     * The layout is in no mapper, so the binding is made here rather than through DataBindingUtil.
     */
    public static StatisticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so the binding wraps the right view; root only supplies layout params, and attaching
        // afterwards needs a non-null root.
        View view = inflater.inflate(R.layout.statistic, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new StatisticBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
