/*
 * Gives typed access to the contextual promo row's horizontal RecyclerView and holds its
 * HomescreenContextualPromosViewModel, whose setter subclasses supply.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenContextualPromosViewModel;

public abstract class ItemListHomescreenContextualPromoBinding extends ViewDataBinding {
    public final RecyclerView horizontalRecyclerView;

    protected HomescreenContextualPromosViewModel mViewModel;

    protected ItemListHomescreenContextualPromoBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView horizontalRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        // Final, so the same RecyclerView instance serves every view model this binding later
        // holds.
        this.horizontalRecyclerView = horizontalRecyclerView;
    }

    public abstract void setViewModel(HomescreenContextualPromosViewModel viewModel);

    public HomescreenContextualPromosViewModel getViewModel() {
        // Null until setViewModel has run.
        return mViewModel;
    }
}
