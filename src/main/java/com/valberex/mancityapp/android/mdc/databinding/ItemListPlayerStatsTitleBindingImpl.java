/*
 * Binds a TitleHeaderListItemViewModel to a single TextView that is the layout root, setting its
 * text from a string resource id. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. Both
 * pass the 0x3 mask, so executeBindings re-reads getTitleResId and sets the text. The view model
 * is not observed, so a changed id appears only after it is set again or the binding is
 * invalidated.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.list.TitleHeaderListItemViewModel;

public class ItemListPlayerStatsTitleBindingImpl extends ItemListPlayerStatsTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemListPlayerStatsTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view is mapped: the title TextView at index 0, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemListPlayerStatsTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag and passes the same 0x3 mask as a view model change.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TitleHeaderListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TitleHeaderListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty so the next bind re-reads the title id.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // field viewModel.getTitleResId()
        int viewModelTitleResId = 0;
        // field viewModel
        TitleHeaderListItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, viewModelTitleResId keeps its initial 0.
                if (viewModel != null) {
                    // read viewModel.getTitleResId()
                    viewModelTitleResId = viewModel.getTitleResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextView.setText(int) resolves the id through the view's resources, so getTitleResId
            // must return a string resource id.
            this.titleView.setText(viewModelTitleResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
