/*
 * Concrete binding for the tables item, where only the circle indicator is bound: its visibility
 * comes from the view model's shouldBeCircleIndicatorVisible. setViewModel and invalidateAll set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the lock, then
 * applies the value.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenTablesViewModel;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemListHomescreenTablesBindingImpl extends ItemListHomescreenTablesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title (slot 2) and the pager (slot 3) are found by id. The container (slot 0) and
        // the indicator (slot 1) come from binding tags, which is why only those two tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.tables_title, 2);
        sViewsWithIds.put(R.id.tables_pager, 3);
    }

    // 0x1: view model changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemListHomescreenTablesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemListHomescreenTablesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.valberex.mancityapp.android.media.gallery.CircleIndicator) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        this.indicator.setTag(null);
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
            setViewModel((HomescreenTablesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, notifies BR.viewModel listeners and requests a rebind. Null is accepted and
     * hides the indicator on the next pass.
     */
    public void setViewModel(HomescreenTablesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked block means a setViewModel made during the pass
            // leaves a new bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HomescreenTablesViewModel viewModel = this.viewModel;

        // False is also the result when the view model is null, so the indicator stays hidden
        // until a view model returns true.
        boolean viewModelShouldBeCircleIndicatorVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.shouldBeCircleIndicatorVisible
                viewModelShouldBeCircleIndicatorVisible = viewModel.getShouldBeCircleIndicatorVisible();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // Example: after setViewModel(vm) where getShouldBeCircleIndicatorVisible() returns
            // true, the flags are 0x1, 0x1 & 0x3 is nonzero, and setVisible receives true.
            ViewBindingAdapterKt.setVisible(this.indicator, viewModelShouldBeCircleIndicatorVisible);
        }
    }
}
