/*
 * Maps the article header's three views and accepts a HomescreenArticleHeaderViewModel. The two
 * text views are located by id and the root by tag, and no observable fields are registered.
 * setVariable routes BR.viewModel to setViewModel, which stores the reference. executeBindings
 * clears the dirty flags and writes no view.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import com.valberex.mancityapp.android.homescreen.BR;

public class ItemListHomescreenArticleHeaderBindingImpl extends ItemListHomescreenArticleHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is subtitle_text and slot 2 is title_text, so bindings[2] becomes titleText and
        // bindings[1] becomes subtitleText in the constructor.
        sViewsWithIds.put(com.valberex.mancityapp.android.homescreen.R.id.subtitle_text, 1);
        sViewsWithIds.put(com.valberex.mancityapp.android.homescreen.R.id.title_text, 2);
    }

    public ItemListHomescreenArticleHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListHomescreenArticleHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root was found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and requests a rebind. The pass that follows only resets
        // mDirtyFlags to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel. Any other id yields false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.modelui.homescreen.HomescreenArticleHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference without touching mDirtyFlags or requesting a rebind.
     */
    public void setViewModel(com.valberex.mancityapp.android.modelui.homescreen.HomescreenArticleHeaderViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags here is what makes hasPendingBindings report false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
