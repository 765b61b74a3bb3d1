/*
 * Builds the home screen binding from a root view and keeps the included recycler binding in step
 * with it. The static tables tell mapBindings where each view sits in a five-slot array, and the
 * constructor casts those slots into the base class and schedules a first bind. setViewModel, the
 * include's change callback and invalidateAll each set a bit in mDirtyFlags under the instance
 * lock. executeBindings takes and clears those bits together before deciding whether to forward
 * viewModel.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.homescreen.BR;

public class FragmentHomeScreenBindingImpl extends FragmentHomeScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. Index 0 is the root coordinator layout, whose include of base_recycler_view
        // lands in slot 1, and slots 2 to 4 come from the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"base_recycler_view"},
            new int[] {1}, new int[] {com.cyralin.common.ui.R.layout.base_recycler_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valberex.mancityapp.android.homescreen.R.id.app_bar_layout, 2);
        sViewsWithIds.put(com.valberex.mancityapp.android.homescreen.R.id.image_view, 3);
        sViewsWithIds.put(com.valberex.mancityapp.android.homescreen.R.id.my_account_view, 4);
    }

    public FragmentHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. The only one, id 0, is the included
        // recycler binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.valberex.mancityapp.android.homescreen.ui.MyAccountView) bindings[4]
            );
        setContainedBinding(this.baseRecyclerView);
        // Only the root was located by its binding tag, so only its tag is cleared. The id-mapped
        // views keep theirs.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just the full-rebind bit and
        // invalidates the include, so the first pass writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so a full rebind supersedes any bits already
                // pending.
                mDirtyFlags = 0x4L;
        }
        baseRecyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is asked too, so pending work there still counts once this binding's own
        // flags are clear.
        if (baseRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseRecyclerView((com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseRecyclerView(com.cyralin.common.ui.databinding.BaseRecyclerViewBinding BaseRecyclerView, int fieldId) {
        // Only a whole-object change marks the include dirty. Any other field id sets no bit and
        // is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseRecyclerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only for BR.viewModel. A false result tells the caller that this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.homescreen.viewmodel.HomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.valberex.mancityapp.android.homescreen.viewmodel.HomeScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valberex.mancityapp.android.homescreen.viewmodel.HomeScreenViewModel viewModel = this.viewModel;

        // 0x6 is the viewModel bit plus the full-rebind bit. setViewModel leaves 0x2, and 0x2 &
        // 0x6 is nonzero, so the model is forwarded. A change reported only by the include leaves
        // 0x1, which skips forwarding but still runs the include's bindings below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.baseRecyclerView.setViewModel(viewModel);
        }
        // Runs the include's own pending bindings in this same pass, whether or not the model
        // changed.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.baseRecyclerView);
    }
    /* flag mapping
        flag 0 (0x1L): baseRecyclerView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
