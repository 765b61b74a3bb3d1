/*
 * Binds a TeamStatsPossessionItem into a possession row. Team names and the title go to text
 * views, the home-game flag and progress go to the chart, and the two value strings go to included
 * percentage bindings. setItem or a full invalidation sets a bit and requests a rebind.
 * executeBindings then reads every item field in one block, writes them all, and runs each
 * included binding's pending pass so their text lands in the same pass.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.component.stats.PossessionChart;
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsPossessionItem;

public class ComponentMatchDayStatsPossessionViewBindingImpl extends ComponentMatchDayStatsPossessionViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes use the same percentage layout under the root. The first goes to slot 5
        // (home) and the second to slot 6 (away), matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"component_match_day_stats_percentage_view", "component_match_day_stats_percentage_view"},
            new int[] { 5, 6 },
            new int[] { R.layout.component_match_day_stats_percentage_view, R.layout.component_match_day_stats_percentage_view });
        // There are no id-only views; every other view is found by its binding tag.
        sViewsWithIds = null;
    }

    public ComponentMatchDayStatsPossessionViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComponentMatchDayStatsPossessionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers local fields 0 (away) and 1 (home), which are the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ComponentMatchDayStatsPercentageViewBinding) bindings[6]
            , (TextView) bindings[3]
            , (ComponentMatchDayStatsPercentageViewBinding) bindings[5]
            , (PossessionChart) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.awayTeamNameView.setTag(null);
        // Each include becomes a child binding, so its rebinds run through executeBindingsOn
        // during this binding's pass.
        setContainedBinding(this.awayValueBinding);
        this.homeTeamNameView.setTag(null);
        setContainedBinding(this.homeValueBinding);
        this.possessionChart.setTag(null);
        this.statTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the full-pass bit inside the 0xc mask, so it alone rereads the whole
                // item. The includes are invalidated too so that their text is reapplied.
                mDirtyFlags = 0x8L;
        }
        homeValueBinding.invalidateAll();
        awayValueBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings runs
        // both.
        if (homeValueBinding.hasPendingBindings()) {
            return true;
        }
        if (awayValueBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // The item arrives under the variable id BR.viewModel and is cast to
            // TeamStatsPossessionItem; a value of any other type fails that cast.
            if (BR.viewModel == variableId) {
                setItem((TeamStatsPossessionItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(TeamStatsPossessionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 2 is in the 0xc mask, so the next pass rewrites every view from the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeValueBinding.setLifecycleOwner(lifecycleOwner);
        awayValueBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 maps to the away include and case 1 to the home include; each sets bit 1 << id
        // when the whole object changes.
        switch (localFieldId) {
            case 0 :
                return onChangeAwayValueBinding((ComponentMatchDayStatsPercentageViewBinding) object, fieldId);
            case 1 :
                return onChangeHomeValueBinding((ComponentMatchDayStatsPercentageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAwayValueBinding(ComponentMatchDayStatsPercentageViewBinding AwayValueBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeValueBinding(ComponentMatchDayStatsPercentageViewBinding HomeValueBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int itemPossessionProgress = 0;
        String itemAwayTeamName = null;
        int itemStatTitleResId = 0;
        String itemHomeTeamName = null;
        String itemHomeTeamValueString = null;
        String itemAwayTeamValueString = null;
        boolean itemHomeGame = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamStatsPossessionItem item = mItem;

        // With a null item every local keeps its default: null names and value strings, progress 0
        // and homeGame false. These defaults are still written below.
        if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item.possessionProgress
                    itemPossessionProgress = item.getPossessionProgress();
                    // read item.awayTeamName
                    itemAwayTeamName = item.getAwayTeamName();
                    // read item.homeTeamValueString
                    itemHomeTeamValueString = item.getHomeTeamValueString();
                    // read item.homeTeamName
                    itemHomeTeamName = item.getHomeTeamName();
                    // read item.awayTeamValueString
                    itemAwayTeamValueString = item.getAwayTeamValueString();
                    // read item.statTitleResId
                    itemStatTitleResId = item.getStatTitleResId();
                    // read item.homeGame
                    itemHomeGame = item.isHomeGame();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.awayTeamNameView, itemAwayTeamName);
            // These calls only set the includes' text and dirty bits; the value views change when
            // executeBindingsOn runs at the end.
            this.awayValueBinding.setText(itemAwayTeamValueString);
            TextViewBindingAdapter.setText(this.homeTeamNameView, itemHomeTeamName);
            this.homeValueBinding.setText(itemHomeTeamValueString);
            this.possessionChart.setColorsForHomeTeam(itemHomeGame);
            this.possessionChart.setProgress(itemPossessionProgress);
            // setText with an int loads the string resource with that id.
            this.statTitleView.setText(itemStatTitleResId);
        }
        // Home runs, then away, and each included pass runs after its setText above.
        executeBindingsOn(homeValueBinding);
        executeBindingsOn(awayValueBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awayValueBinding
        flag 1 (0x2L): homeValueBinding
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
