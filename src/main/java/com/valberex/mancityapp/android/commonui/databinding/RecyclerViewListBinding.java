package com.valberex.mancityapp.android.commonui.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewListBinding extends ViewDataBinding {

    protected RecyclerViewListBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
