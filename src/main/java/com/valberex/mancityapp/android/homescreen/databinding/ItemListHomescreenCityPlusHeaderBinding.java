/*
 * Holds the HomescreenCityPlusHeaderViewModel of a header row whose layout exposes no views by id,
 * and leaves the setter to subclasses.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusHeaderViewModel;

public abstract class ItemListHomescreenCityPlusHeaderBinding extends ViewDataBinding {

    protected HomescreenCityPlusHeaderViewModel mViewModel;

    protected ItemListHomescreenCityPlusHeaderBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(HomescreenCityPlusHeaderViewModel viewModel);

    public HomescreenCityPlusHeaderViewModel getViewModel() {
        // Null until a subclass's setViewModel stores a value.
        return mViewModel;
    }
}
