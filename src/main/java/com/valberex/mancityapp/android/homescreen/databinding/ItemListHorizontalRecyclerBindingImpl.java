/*
 * Concrete binding for the horizontal recycler item, with no variables and no expressions. It maps
 * the frame, card and image into three slots and only tracks whether the first rebind has run.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.homescreen.R;

public class ItemListHorizontalRecyclerBindingImpl extends ItemListHorizontalRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card in slot 1 and the image in slot 2 are found by id; the frame is the root in
        // slot 0.
        sViewsWithIds.put(R.id.horizontal_recycler_card, 1);
        sViewsWithIds.put(R.id.horizontal_recycler_image, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemListHorizontalRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemListHorizontalRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[0]
        );
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no view model this binding needs only one flag, so invalidateAll uses 0x1
            // rather than 0x2.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
