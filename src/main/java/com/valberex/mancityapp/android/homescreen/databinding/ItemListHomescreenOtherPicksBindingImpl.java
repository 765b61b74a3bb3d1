/*
 * Concrete binding for the other-picks item. It maps three views and holds a
 * HomeScreenCityPlusOtherPicksViewModel without binding any of its values. Because the layout has
 * no expressions, the dirty-flag cycle only records whether the first rebind has run.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenCityPlusOtherPicksViewModel;

public class ItemListHomescreenOtherPicksBindingImpl extends ItemListHomescreenOtherPicksBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager sits in slot 1 and the indicator in slot 2, both found by id, and the
        // container root takes slot 0. The constructor's casts follow the superclass parameter
        // order (container, indicator, pager), not slot order.
        sViewsWithIds.put(R.id.other_picks_pager, 1);
        sViewsWithIds.put(R.id.other_picks_indicator, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemListHomescreenOtherPicksBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemListHomescreenOtherPicksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.valberex.mancityapp.android.media.gallery.CircleIndicator) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        // Only the container's tag is cleared, since it is the only view not located by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HomeScreenCityPlusOtherPicksViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; nothing is marked dirty and no view reads it.
     */
    public void setViewModel(HomeScreenCityPlusOtherPicksViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags set by invalidateAll; no view is written.
            mDirtyFlags = 0;
        }
    }
}
