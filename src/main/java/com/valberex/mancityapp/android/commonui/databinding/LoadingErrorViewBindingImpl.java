/*
 * Binds loading_error_view by finding its message, sub-message and retry button once and keeping a
 * dirty flag. When it is included in recycler_view_list, the parent binding also drives its
 * invalidateAll and hasPendingBindings and triggers its execution from the parent's
 * executeBindings.
 */
package com.valberex.mancityapp.android.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.commonui.R;

/**
 * Binds loading_error_view. Its layout declares no binding expressions, so a rebind only clears
 * the dirty flags.
 */
public class LoadingErrorViewBindingImpl extends LoadingErrorViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 must match the casts in the private constructor; mapBindings is sized 4
        // to hold them.
        sViewsWithIds.put(R.id.error_view_message, 1);
        sViewsWithIds.put(R.id.error_view_sub_message, 2);
        sViewsWithIds.put(R.id.error_view_retry_button, 3);
    }

    /**
     * All bits are set, so pending bindings are reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LoadingErrorViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoadingErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        setRootTag(root);
        // Marks the first rebind; until it runs, hasPendingBindings returns true.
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
        // The parent binding sets text and visibility through the view fields, so any variable id
        // is refused.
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
