/*
 * Binds a no-items list row to a NoItemsListItemViewModel, setting only the message view's text
 * from the model's text resource id. setViewModel and invalidateAll set dirty bits and request a
 * rebind, and executeBindings clears those bits under the lock and applies them. The icon and
 * title views are found by id and are never bound here.
 */
package com.cyralin.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.list.NoItemsListItemViewModel;
import com.cyralin.common.ui.BR;
import com.cyralin.common.ui.R;

public class ItemListNoItemsBindingImpl extends ItemListNoItemsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views without a binding tag are looked up by id: R.id.icon fills slot 2 and
     * R.id.secondary_text fills slot 3.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.icon, 2);
        viewIds.put(R.id.secondary_text, 3);
    }

    // values
    private long dirtyFlags = -1;

    public ItemListNoItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private ItemListNoItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 0 root, 1 messageView, 2 imageView and 3 titleView, so the view with id
        // secondary_text becomes titleView.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0]
        );
        // Only the two views found by tag need their tags cleared.
        this.messageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for everything and 0x1 for the view model, so the mask 0x3 in
            // executeBindings reacts to either.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NoItemsListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NoItemsListItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps a concurrent
            // setViewModel from having its bit lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelNoItemsTextResId = 0;
        NoItemsListItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.noItemsTextResId
                viewModelNoItemsTextResId = viewModel.getNoItemsTextResId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.messageView.setText(viewModelNoItemsTextResId);
        }
    }
}
