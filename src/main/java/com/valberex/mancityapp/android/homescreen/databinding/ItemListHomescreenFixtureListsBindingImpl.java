/*
 * Binds a fixture-lists item that has no variables: it maps the root LinearLayout, the pager and
 * the indicator, and its dirty flag only records that a bind is pending.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.homescreen.R;

public class ItemListHomescreenFixtureListsBindingImpl extends ItemListHomescreenFixtureListsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both views are mapped by id only, at indexes 1 and 2 of a three-slot array whose index 0
        // is the root.
        sViewsWithIds.put(R.id.fixture_pager, 1);
        sViewsWithIds.put(R.id.fixture_indicator, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemListHomescreenFixtureListsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListHomescreenFixtureListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valberex.mancityapp.android.media.gallery.CircleIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here; with no variable there is nothing else to mark.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the flag; nothing is written to the pager or the indicator here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
