/*
 * Connects component_select_teams' views to ComponentSelectTeamsBinding and tracks pending work in
 * mDirtyFlags, a bit set guarded by the instance lock. Each listener setter stores its listener,
 * ORs in its own bit and requests a rebind. invalidateAll replaces the whole set with its own bit.
 * executeBindings clears every bit, and only then does hasPendingBindings return false again.
 */
package com.valberex.mancityapp.android.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.onboarding.R;

/**
 * Binds component_select_teams. Its layout declares no binding expressions, so a rebind only clears
 * the dirty flags.
 */
public class ComponentSelectTeamsBindingImpl extends ComponentSelectTeamsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.onboarding_notch_space, 2);
    }

    private long mDirtyFlags = -1L;

    public ComponentSelectTeamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the static table fills indexes 1 and 2, and index 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ComponentSelectTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies above the close-click bit 0x1 and the confirm-click bit 0x2; it
            // replaces rather than ORs in, so flags of 0x3 become 0x4.
            mDirtyFlags = 0x4L;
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
        // Every variable id is refused, so the listeners can be set only through the typed setters
        // below.
        return false;
    }

    @Override
    public void setOnCloseClick(OnClickListener onCloseClick) {
        // The listener is stored before its bit is set, so a rebind that sees the bit also sees
        // the new value.
        this.mOnCloseClick = onCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnConfirmClick(OnClickListener onConfirmClick) {
        this.mOnConfirmClick = onConfirmClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every bit is cleared at once, whichever setter or invalidateAll raised it.
            mDirtyFlags = 0;
        }
    }
}
