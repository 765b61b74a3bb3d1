/*
 * Binds the player-stats screen content, which is mostly two included child bindings. setViewModel
 * stores the view model and marks it dirty. executeBindings passes the view model to both children
 * when that bit or the full-rebind bit is set, then always runs the children's pending bindings,
 * so they update in the same pass. The children are observed as local fields 0 and 1, and
 * hasPendingBindings, invalidateAll and setLifecycleOwner each extend to both children.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel;

public class ContentPlayerStatsDetailsActivityBindingImpl extends ContentPlayerStatsDetailsActivityBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    // 0x1: extra stats changed, 0x2: main stats changed, 0x4: view model changed, 0x8: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // Declares that the element in slot 1, the constraint layout, contains the two includes.
        // Their bindings go into slots 2 and 3 of the four-slot array.
        sIncludes.setIncludes(1
                , new String[]{"component_match_day_player_stats_details_main_stats_view", "component_match_day_player_stats_details_extra_stats_view"}
                , new int[]{2, 3}
                , new int[]{R.layout.component_match_day_player_stats_details_main_stats_view, R.layout.component_match_day_player_stats_details_extra_stats_view}
        );
        sViewsWithIds = null;
    }

    public ContentPlayerStatsDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentPlayerStatsDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for the two child bindings. The cases
        // in onFieldChange follow that order: 0 is extra stats and 1 is main stats.
        super(bindingComponent, root, 2
                , (com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsExtraStatsViewBinding) bindings[3]
                , (com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsMainStatsViewBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[0]
        );
        // Marks each included binding as contained in this one. Their bindings then run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.extraStatsBinding);
        setContainedBinding(this.mainStatsBinding);
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeExtraStatsBinding((com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsExtraStatsViewBinding) object, fieldId);
            }
            case 1: {
                return onChangeMainStatsBinding((com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsMainStatsViewBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeExtraStatsBinding(com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsExtraStatsViewBinding ExtraStatsBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets this child's bit. Any narrower field id
        // returns false and is not counted as a change to this binding.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainStatsBinding(com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsMainStatsViewBinding MainStatsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so both children use the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.mainStatsBinding.setLifecycleOwner(lifecycleOwner);
        this.extraStatsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(MatchDayPlayerStatsDetailsActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MatchDayPlayerStatsDetailsActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDayPlayerStatsDetailsActivityViewModel viewModel = mViewModel;

        // Mask 0xc is the view-model bit or the full-rebind bit. The same view model instance is
        // handed to both children.
        if ((dirtyFlags & 0xcL) != 0) {
            this.extraStatsBinding.setViewModel(viewModel);
            this.mainStatsBinding.setViewModel(viewModel);
        }
        // These run unconditionally, so a change flagged only in a child (bits 0x1 or 0x2, which
        // are not tested above) still reaches its views in this pass.
        executeBindingsOn(mainStatsBinding);
        executeBindingsOn(extraStatsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own bits are zero, work left in either child still reports as
        // pending.
        if (mainStatsBinding.hasPendingBindings()) {
            return true;
        }
        if (extraStatsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated before the parent requests its rebind, so the parent's pass
        // drives children that are already fully dirty.
        mainStatsBinding.invalidateAll();
        extraStatsBinding.invalidateAll();
        requestRebind();
    }
}
