/*
 * Binds a TeamStatsStatisticItem onto a title, a pictogram and two team text views. setItem or
 * setVariable store the item, set a dirty bit while locked on this, and request a rebind.
 * executeBindings then snapshots and clears the bits and writes all four views in one pass. The
 * layout has no observable fields, so only these setters cause updates.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticItem;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;

public class ComponentMatchDayStatsStatisticViewBindingImpl extends ComponentMatchDayStatsStatisticViewBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: item changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ComponentMatchDayStatsStatisticViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout. Slots 1 to 4 hold the home text, pictogram, title and away
        // text, which the private constructor passes on in the base constructor's order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ComponentMatchDayStatsStatisticViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.awayTeamView.setTag(null);
        this.homeTeamView.setTag(null);
        this.pictogramView.setTag(null);
        this.statTitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views start in a known state even with no item.
        invalidateAll();
    }


    public void setItem(TeamStatsStatisticItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under the viewModel id, which is also the only id that
        // setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((TeamStatsStatisticItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statTitleResId = 0;
        java.lang.String awayTeamString = null;
        int pictogramResId = 0;
        TeamStatsStatisticItem item = mItem;
        java.lang.String homeTeamString = null;

        // Mask 0x3 covers both the item bit and the full-rebind bit. When the item is null, the
        // defaults reach the views: null texts, a pictogram id of 0 and no title.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            pictogramResId = item.getPictogramResId();
            awayTeamString = item.getAwayTeamString();
            homeTeamString = item.getHomeTeamString();
            statTitleResId = item.getStatTitleResId();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.awayTeamView, awayTeamString);
            TextViewBindingAdapter.setText(this.homeTeamView, homeTeamString);
            ImageViewBindingAdapterKt.setImageResource(this.pictogramView, pictogramResId);
            // The title text comes from the view's Context, and a resource id of 0 clears it
            // rather than resolving id 0.
            this.statTitleView.setText(statTitleResId != 0 ? this.statTitleView.getContext().getText(statTitleResId) : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending item bit, which is harmless because executeBindings treats
            // both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
