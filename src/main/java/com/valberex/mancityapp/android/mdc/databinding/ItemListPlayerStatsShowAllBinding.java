/*
 * Base binding for a show-all button row. It exposes the button and keeps the bound
 * ShowAllListItemViewModel in a protected field that the subclass sets and reads.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.ShowAllListItemViewModel;

public abstract class ItemListPlayerStatsShowAllBinding extends ViewDataBinding {
    public final Button showAllButton;
    /**
     * Null until set. While it is null, binding treats the view model as not expanded.
     */
    protected ShowAllListItemViewModel mViewModel;

    protected ItemListPlayerStatsShowAllBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , Button showAllButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showAllButton = showAllButton;
    }
}
