/*
 * Keeps the list, the message view and the retry button in step with a RecyclerViewViewModel.
 * setViewModel and every observed change set the single dirty bit and request a rebind.
 * executeBindings then re-registers the model's observables, writes visibility and text, and runs
 * the included loading_error_view binding. invalidateAll and hasPendingBindings reach that child
 * binding too.
 */
package com.valberex.mancityapp.android.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.commonui.R;
import com.valberex.mancityapp.android.commonui.RecyclerViewViewModel;

/**
 * Binds recycler_view_list to a RecyclerViewViewModel: the message view shows once loading ended
 * with no items, the list otherwise; local fields 0 to 4 observe the model's five values.
 */
public class RecyclerViewListBindingImpl extends RecyclerViewListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root at index 0, and its binding is stored at bindings[3],
        // the slot cast to LoadingErrorViewBinding below.
        sIncludes.setIncludes(0, new String[] {"loading_error_view"}, new int[] {3}, new int[] {R.layout.loading_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    public RecyclerViewListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerViewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match registrations 0 to 4 in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (LoadingErrorViewBinding) bindings[3]
            );
        // Registers noItemsMessage as a child of this binding.
        setContainedBinding(noItemsMessage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        noItemsMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return noItemsMessage.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused; the model reaches this binding only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(RecyclerViewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any of the five observables marks the whole layout dirty, and returning true
        // tells the framework to rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before reading means a change that arrives during the updates sets the bit
            // again and schedules another pass.
            mDirtyFlags = 0;
        }
        RecyclerViewViewModel viewModel = mViewModel;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getLoaded());
            updateRegistration(1, viewModel.getEmpty());
            updateRegistration(2, viewModel.getRetryEnabled());
            updateRegistration(3, viewModel.getNoItemsMessage());
            updateRegistration(4, viewModel.getSubErrorMessage());
            // For example, loaded true and empty true shows the message and hides the list; loaded
            // false and empty true hides both; empty false shows the list and hides the message
            // whatever loaded is.
            boolean showMessage = viewModel.getLoaded().get() && viewModel.getEmpty().get();
            recyclerView.setVisibility(viewModel.getEmpty().get() ? View.GONE : View.VISIBLE);
            noItemsMessage.getRoot().setVisibility(showMessage ? View.VISIBLE : View.GONE);
            noItemsMessage.errorViewMessage.setText(viewModel.getNoItemsMessage().get());
            noItemsMessage.errorViewSubMessage.setText(viewModel.getSubErrorMessage().get());
            noItemsMessage.errorViewRetryButton.setVisibility(viewModel.getRetryEnabled().get() ? View.VISIBLE : View.GONE);
        }
        // Runs even when there is no model, so the included binding's pending work is still
        // executed.
        executeBindingsOn(noItemsMessage);
    }
}
