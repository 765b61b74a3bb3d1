/*
 * Concrete binding for the MDC video item. It maps the inflated tree into three slots and accepts
 * a HomescreenMdcVideoViewModel through setVariable or setViewModel. No view takes a value from
 * the view model, so executeBindings only clears the dirty flags that the constructor's
 * invalidateAll set.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenMdcVideoViewModel;

public class ItemListHomescreenMdcVideoBindingImpl extends ItemListHomescreenMdcVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The video view sits in slot 1 and the thumbnail in slot 2, both found by id. Slot 0 is
        // the root, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.mdc_video_view, 1);
        sViewsWithIds.put(R.id.mdc_video_thumbnail, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemListHomescreenMdcVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemListHomescreenMdcVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.valberex.mancityapp.android.media.brightcove.view.McBaseVideoView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Only the root's tag is cleared, because the other two views were located by id.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HomescreenMdcVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setViewModel(HomescreenMdcVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clears the 0x2 set by invalidateAll, so hasPendingBindings returns false from here on.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
