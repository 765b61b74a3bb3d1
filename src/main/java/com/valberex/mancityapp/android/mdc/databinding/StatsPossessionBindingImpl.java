package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.component.stats.PossessionChart;

/**
 * Binds stats_possession. Its layout declares no binding expressions, so a rebind only clears
 * the dirty flags.
 */
public class StatsPossessionBindingImpl extends StatsPossessionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"component_match_day_stats_percentage_view", "component_match_day_stats_percentage_view"}, new int[] {5, 6}, new int[] {R.layout.component_match_day_stats_percentage_view, R.layout.component_match_day_stats_percentage_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.match_day_stats_possession_home_team_name_text, 1);
        sViewsWithIds.put(R.id.match_day_stats_possession_away_team_name_text, 2);
        sViewsWithIds.put(R.id.match_day_stats_possession_title_text, 3);
        sViewsWithIds.put(R.id.match_day_stats_possession_bar, 4);
    }

    private long mDirtyFlags = -1L;

    public StatsPossessionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StatsPossessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (PossessionChart) bindings[4]
            , (ComponentMatchDayStatsPercentageViewBinding) bindings[5]
            , (ComponentMatchDayStatsPercentageViewBinding) bindings[6]
            );
        setContainedBinding(this.matchDayStatsPossessionHomeValue);
        setContainedBinding(this.matchDayStatsPossessionAwayValue);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        matchDayStatsPossessionHomeValue.invalidateAll();
        matchDayStatsPossessionAwayValue.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (matchDayStatsPossessionHomeValue.hasPendingBindings()) {
            return true;
        }
        if (matchDayStatsPossessionAwayValue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
        executeBindingsOn(matchDayStatsPossessionHomeValue);
        executeBindingsOn(matchDayStatsPossessionAwayValue);
    }
}
