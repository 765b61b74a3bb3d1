/*
 * Wraps a header row's root view and keeps a HomescreenCityPlusHeaderViewModel without writing it
 * into any view. The constructor maps the root and calls invalidateAll, and setViewModel later
 * adds its own bit and asks for a rebind. hasPendingBindings is true only from such a change until
 * executeBindings zeroes mDirtyFlags. Every read or write of the flags happens under the instance
 * lock.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusHeaderViewModel;

/**
 * Binds item_list_homescreen_city_plus_header. Its layout declares no binding expressions, so a rebind only clears
 * the dirty flags.
 */
public class ItemListHomescreenCityPlusHeaderBindingImpl extends ItemListHomescreenCityPlusHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Empty because the layout tags no views by id, so mapBindings below yields a single slot,
        // the root.
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 0x2 before
     * any rebind can run.
     */
    private long mDirtyFlags = -1L;

    public ItemListHomescreenCityPlusHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemListHomescreenCityPlusHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other id returns false, and a non-null value of another class fails this cast
            // with ClassCastException.
            setViewModel((HomescreenCityPlusHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomescreenCityPlusHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model: after construction the flags go from 0x2 to 0x3, and
            // executeBindings takes them back to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
