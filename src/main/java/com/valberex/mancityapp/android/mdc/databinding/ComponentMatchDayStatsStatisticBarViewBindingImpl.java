/*
 * Binds one TeamStatsStatisticBarItem onto a bar layout. setItem or setVariable store the item,
 * set a dirty bit while locked on this, and request a rebind. Later, executeBindings copies the
 * item's values into the progress bar and the text views. It snapshots and clears the dirty bits
 * before touching any view, so an item set during a pass leaves its own bit behind and gets
 * another pass.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticBarItem;
import com.cyralin.ui.databinding.ProgressBarBindingAdapterKt;

public class ComponentMatchDayStatsStatisticBarViewBindingImpl extends ComponentMatchDayStatsStatisticBarViewBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: item changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ComponentMatchDayStatsStatisticBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and puts the views into a five-slot array by their binding
        // tags. Slot 0 is the root layout, slot 1 the title, slot 2 the home text, slot 3 the
        // progress bar and slot 4 the away text; the private constructor hands these on in the
        // order the base constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ComponentMatchDayStatsStatisticBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Each tag is cleared once its view has been found. The root gets its own tag through
        // setRootTag, so the binding can be looked up from the view.
        this.progressBar.setTag(null);
        this.awayTeamView.setTag(null);
        this.homeTeamView.setTag(null);
        this.statTitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes every view even before any item has
        // been set.
        invalidateAll();
    }


    public void setItem(TeamStatsStatisticBarItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under the viewModel id, the same id that setVariable accepts
        // below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable. A
        // value of the wrong type under this id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setItem((TeamStatsStatisticBarItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamStatsStatisticBarItem item = mItem;
        int maxProgress = 0;
        java.lang.String awayTeamString = null;
        java.lang.String homeTeamString = null;
        int homeTeamValue = 0;
        int progressBarColor = 0;
        int statTitleResId = 0;
        int progressBarBackgroundColor = 0;

        // Mask 0x3 matches either the item bit or the full-rebind bit. A null item keeps the
        // defaults, so the views are reset to max 0, progress 0, zero colors and null texts rather
        // than keeping their old values.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            maxProgress = item.getMaxProgress();
            awayTeamString = item.getAwayTeamString();
            homeTeamString = item.getHomeTeamString();
            homeTeamValue = item.getHomeTeamValue();
            progressBarColor = item.getProgressBarColor();
            statTitleResId = item.getStatTitleResId();
            progressBarBackgroundColor = item.getProgressBarBackgroundColor();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With an old max of 10, a new max of 20 and a home value of 15, the reverse order
            // would store 10.
            this.progressBar.setMax(maxProgress);
            this.progressBar.setProgress(homeTeamValue);
            ProgressBarBindingAdapterKt.setProgressColors(this.progressBar, progressBarColor, progressBarBackgroundColor);
            TextViewBindingAdapter.setText(this.awayTeamView, awayTeamString);
            TextViewBindingAdapter.setText(this.homeTeamView, homeTeamString);
            // A resource id of 0 clears the title instead of looking up id 0.
            this.statTitleView.setText(statTitleResId != 0 ? this.statTitleView.getResources().getText(statTitleResId) : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the initial -1, counts as pending work.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here, rather than ORing, drops a pending item bit. That is harmless,
            // because executeBindings handles both bits the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
