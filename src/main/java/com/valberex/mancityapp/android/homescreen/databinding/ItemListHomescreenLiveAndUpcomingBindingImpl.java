/*
 * Shows the heading from a HomescreenCityPlusLiveAndUpcomingViewModel. Its text and visibility are
 * the only bound values, while the match list and divider are mapped by id and left untouched.
 * Model changes and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then copies and clears the bits, reads both properties once and applies them.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;

public class ItemListHomescreenLiveAndUpcomingBindingImpl extends ItemListHomescreenLiveAndUpcomingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list and divider have ids but no expressions and take indexes 2 and 3; the heading
        // text (1) and the container root (0) carry bindings.
        sViewsWithIds.put(R.id.match_list, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ItemListHomescreenLiveAndUpcomingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListHomescreenLiveAndUpcomingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only these two views are bound, so only their tags are cleared.
        this.headingText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags are 0x1 for setModel and 0x2 for a full invalidate; both lead to the same
                // single update.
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
            setModel((com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusLiveAndUpcomingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusLiveAndUpcomingViewModel Model) {
        // Every call sets 0x1, with no check against the current model.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusLiveAndUpcomingViewModel viewModel = this.viewModel;
        java.lang.String viewModelHeading = null;
        boolean viewModelLiveAndUpcomingHeadingVisible = false;

        // A null model leaves the heading null and the visibility flag false, and both are still
        // applied below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.heading
                    viewModelHeading = viewModel.getHeading();
                    // read viewModel.liveAndUpcomingHeadingVisible
                    viewModelLiveAndUpcomingHeadingVisible = viewModel.getLiveAndUpcomingHeadingVisible();
                }
        }
        // Uses the same mask as the read block, so the values applied are always the ones just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, viewModelHeading);

            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.headingText, viewModelLiveAndUpcomingHeadingVisible);
        }
    }
}
