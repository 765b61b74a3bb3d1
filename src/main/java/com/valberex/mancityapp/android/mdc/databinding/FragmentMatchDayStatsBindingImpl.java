/*
 * Fills FragmentMatchDayStatsBinding from the mapped views and keeps it in step with a
 * MatchDayStatsViewModel. The future-game LiveData value shows the no-stats layout and hides the
 * recycler layout, or the reverse. Both included bindings are invalidated, given the lifecycle
 * owner and executed from here. Changes only set bits in mDirtyFlags, and executeBindings takes
 * and clears them to decide which views to refresh.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valberex.mancityapp.android.mdc.BR;

public class FragmentMatchDayStatsBindingImpl extends FragmentMatchDayStatsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 includes no_stats_view in slot 1 and base_recycler_view in slot 2.
        sIncludes.setIncludes(0, new String[] {"no_stats_view", "base_recycler_view"}, new int[] {1, 2}, new int[] {com.valberex.mancityapp.android.mdc.R.layout.no_stats_view, com.cyralin.common.ui.R.layout.base_recycler_view});
        sViewsWithIds = null;
    }

    public FragmentMatchDayStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMatchDayStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields: 0 is the no-stats binding, 1 is the recycler binding and 2 is
        // the future-game LiveData, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (com.valberex.mancityapp.android.mdc.databinding.NoStatsViewBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) bindings[2]
            );
        // Both included bindings get this binding as their container, so their updates are driven
        // from here.
        setContainedBinding(this.noStatsView);
        this.frameLayout.setTag(null);
        setContainedBinding(this.recyclerView);
        setRootTag(root);
        // Sets up the first full pass before any view model is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks in executeBindings, so a full invalidate refreshes
                // both visibilities and the recycler's view model.
                mDirtyFlags = 0x10L;
        }
        noStatsView.invalidateAll();
        recyclerView.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noStatsView.setLifecycleOwner(lifecycleOwner);
        recyclerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding or either included binding still has work to do.
        if (noStatsView.hasPendingBindings()) {
            return true;
        }
        if (recyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int callbackArg_1) {
        // Ids 0 and 1 are the included bindings; id 2 is the LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeNoStatsView((com.valberex.mancityapp.android.mdc.databinding.NoStatsViewBinding) object, callbackArg_1);
            case 1 :
                return onChangeRecyclerView((com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) object, callbackArg_1);
            case 2 :
                return onChangeAvailabilityLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, callbackArg_1);
        }
        return false;
    }
    private boolean onChangeNoStatsView(com.valberex.mancityapp.android.mdc.databinding.NoStatsViewBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x1 appears in no mask in executeBindings, so a change here only marks
                    // the binding as pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerView(com.cyralin.common.ui.databinding.BaseRecyclerViewBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailabilityLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x4 selects the visibility block, where the future-game LiveData is read
                    // again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable other than viewModel is refused by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayStatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayStatsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model as replaced; both masks in executeBindings include it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so updates that arrive during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayStatsViewModel ViewModel = mViewModel;
        // !viewModel.futureGameLiveData.getValue()
        boolean viewModelFutureGameLiveDataNot = false;
        // viewModel.futureGameLiveData.getValue(), unboxed
        boolean viewModelFutureGameLiveDataGetBooleanValue = false;

        // 0x1c is the LiveData (0x4), the view model (0x8) or a full refresh (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.futureGameLiveData : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFutureGameLiveData1 = (ViewModel != null) ? ViewModel.getFutureGameLiveData() : null;
                    // Observes the current future-game LiveData under field 2 and replaces any
                    // earlier observation.
                    updateLiveDataRegistration(2, ViewModelFutureGameLiveData1);

                    viewModelFutureGameLiveDataGetBooleanValue = safeUnbox((ViewModelFutureGameLiveData1 != null) ? ViewModelFutureGameLiveData1.getValue() : null);
                    // A null LiveData or value unboxes to false, so the no-stats view gets false
                    // and the recycler gets true.
                    viewModelFutureGameLiveDataNot = !(viewModelFutureGameLiveDataGetBooleanValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The two layouts always receive opposite flags, so at most one of them is passed
            // true.
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.noStatsView.getRoot(), viewModelFutureGameLiveDataGetBooleanValue);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.recyclerView.getRoot(), viewModelFutureGameLiveDataNot);
        }
        // The recycler binding gets a new view model only on a replacement or a full refresh, not
        // on LiveData changes.
        if ((dirtyFlags & 0x18L) != 0) {

            this.recyclerView.setViewModel(ViewModel);
        }
        // Included bindings run after this pass, so they see the view model and visibility just
        // set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(noStatsView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(recyclerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
