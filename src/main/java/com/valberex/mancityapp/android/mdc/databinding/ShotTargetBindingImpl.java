/*
 * Maps shot_target's six id-tagged views into the fields of ShotTargetBinding and tracks whether a
 * rebind is pending. mapBindings fills a seven-slot array: slot 0 is the root, and slots 1 to 6
 * follow the ids registered in the static block. The private constructor casts those slots in the
 * same order. With no variables, the only flag bit is 0x1, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.mdc.R;

/**
 * Binds shot_target. Its layout declares no binding expressions, so a rebind only clears
 * the dirty flags.
 */
public class ShotTargetBindingImpl extends ShotTargetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number given each id is its slot in the mapBindings array. It must match the cast
        // order in the private constructor and stay below the count of 7.
        sViewsWithIds.put(R.id.match_day_stats_shots_target_home_off_target_text, 1);
        sViewsWithIds.put(R.id.match_day_stats_shots_target_home_on_target_text, 2);
        sViewsWithIds.put(R.id.match_day_stats_shots_target_away_on_target_text, 3);
        sViewsWithIds.put(R.id.match_day_stats_shots_target_away_off_target_text, 4);
        sViewsWithIds.put(R.id.match_day_stats_shots_target_image, 5);
        sViewsWithIds.put(R.id.match_day_stats_shots_target_title_text, 6);
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ShotTargetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShotTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused, BR.viewModel included.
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
    }
}
