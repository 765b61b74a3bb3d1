/*
 * Gives typed access to the top-picks header's title TextView and holds its view model, leaving
 * setViewModel to subclasses.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusTopPicksHeaderViewModel;

public abstract class ItemListHomescreenCityPlusTopPickHeaderBinding extends ViewDataBinding {
    public final TextView titleView;

    protected HomescreenCityPlusTopPicksHeaderViewModel mViewModel;

    protected ItemListHomescreenCityPlusTopPickHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        // Final and set only here, so the same TextView stays bound for the binding's lifetime.
        this.titleView = titleView;
    }

    public abstract void setViewModel(HomescreenCityPlusTopPicksHeaderViewModel viewModel);

    public HomescreenCityPlusTopPicksHeaderViewModel getViewModel() {
        // Null until setViewModel has run.
        return mViewModel;
    }
}
