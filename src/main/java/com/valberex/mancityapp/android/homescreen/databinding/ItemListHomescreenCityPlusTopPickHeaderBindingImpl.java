/*
 * Wraps the top-picks header's root view, fills the title field from it, and keeps a
 * HomescreenCityPlusTopPicksHeaderViewModel that no view reads. mapBindings returns a two-slot
 * array with the root at 0 and the title view at 1, and the private constructor casts slot 1 to
 * TextView. Bit 0x2 of mDirtyFlags marks a full invalidation and bit 0x1 marks a new view model.
 * executeBindings clears both, and hasPendingBindings then reports that no work is left.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusTopPicksHeaderViewModel;

/**
 * Binds item_list_homescreen_city_plus_top_pick_header. Its layout declares no binding expressions, so a rebind only clears
 * the dirty flags.
 */
public class ItemListHomescreenCityPlusTopPickHeaderBindingImpl extends ItemListHomescreenCityPlusTopPickHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value 1 is this view's slot in the mapBindings array. It must match the bindings[1]
        // cast below and stay under the count of 2 passed there.
        sViewsWithIds.put(R.id.title_view, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemListHomescreenCityPlusTopPickHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemListHomescreenCityPlusTopPickHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing observable is tracked, so onFieldChange never has to
        // react.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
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
            setViewModel((HomescreenCityPlusTopPicksHeaderViewModel) variable);
        }
        else {
            // Any other id is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomescreenCityPlusTopPicksHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
