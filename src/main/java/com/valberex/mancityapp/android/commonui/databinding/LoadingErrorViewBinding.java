package com.valberex.mancityapp.android.commonui.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingErrorViewBinding extends ViewDataBinding {

    protected LoadingErrorViewBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
