/*
 * Base binding for a player stats title row. It exposes the title TextView and keeps the bound
 * TitleHeaderListItemViewModel in a protected field that the subclass sets and binds.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.list.TitleHeaderListItemViewModel;

public abstract class ItemListPlayerStatsTitleBinding extends ViewDataBinding {
    public final TextView titleView;
    /**
     * Null until the subclass setter assigns it. The title resource id read from it is 0 while it
     * is null.
     */
    protected TitleHeaderListItemViewModel mViewModel;

    protected ItemListPlayerStatsTitleBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
