/*
 * Declares a data binding over a label TextView and a value TextView, with a String text variable
 * that subclasses store in mText and apply through setText.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ComponentMatchDayStatsPercentageViewBinding extends ViewDataBinding {
    protected String mText;
    public final TextView labelView;
    public final TextView valueView;

    protected ComponentMatchDayStatsPercentageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView
        , TextView valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }
    public abstract void setText(String Text);
}
