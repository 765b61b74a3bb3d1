/*
 * Declares the two text views and the two observable inputs of one stat row; a subclass implements
 * setCount and setLabel, which the main-stats binding calls with its view-model observables.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.cyralin.utils.observable.ObservableString;

public abstract class ComponentMatchDayPlayerStatsDetailsStatViewBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView labelText;
    protected ObservableInt count;
    protected ObservableString label;



    protected ComponentMatchDayPlayerStatsDetailsStatViewBinding(Object bindingComponent, View root, int localFieldCount
        , TextView countText
        , TextView labelText
        ) {
        super( bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.labelText = labelText;
    }
    public abstract void setCount(ObservableInt Count);

    public abstract void setLabel(ObservableString Label);
}
