/*
 * Binds activity_cityzens_signup by finding its five views with ids once and tracking a dirty
 * flag. mapBindings walks the layout into an array, and the private constructor casts slots 1 to 5
 * to the field types, tags the root and requests the first rebind through invalidateAll.
 * hasPendingBindings and executeBindings then read and clear that same flag under the instance
 * lock.
 */
package com.valberex.mancityapp.android.cityzens.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.cityzens.R;

/**
 * Binds activity_cityzens_signup. Its layout declares no binding expressions, so a rebind only clears
 * the dirty flags.
 */
public class ActivityCityzensSignupBindingImpl extends ActivityCityzensSignupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are array slots, so R.id.primary_button lands at bindings[5] and becomes
        // primaryButton; the array size of 6 leaves slot 0 unused by this table.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.settings_button, 3);
        sViewsWithIds.put(R.id.secondary_button, 4);
        sViewsWithIds.put(R.id.primary_button, 5);
    }

    /**
     * A value of -1 sets every bit, so a pending rebind is reported until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCityzensSignupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCityzensSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
