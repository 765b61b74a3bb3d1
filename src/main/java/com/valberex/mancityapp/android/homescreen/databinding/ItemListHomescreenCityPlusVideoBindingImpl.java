/*
 * Wraps a video row's root view, hands its container, video view and thumbnail to the base fields,
 * and keeps a HomescreenCityPlusVideoViewModel that no binding expression reads. mapBindings fills
 * four slots: the root at 0, then the three views at the slot numbers registered in the static
 * block. invalidateAll sets bit 0x2 and setViewModel sets bit 0x1, and each then requests a
 * rebind. executeBindings zeroes the flags under the same lock.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.media.brightcove.view.McBaseVideoView;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusVideoViewModel;

/**
 * Binds item_list_homescreen_city_plus_video. Its layout declares no binding expressions, so a rebind only clears
 * the dirty flags.
 */
public class ItemListHomescreenCityPlusVideoBindingImpl extends ItemListHomescreenCityPlusVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 fix the casts in the private constructor: container, then video view, then
        // thumbnail. Renumbering one means changing both places.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemListHomescreenCityPlusVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is one slot for the root plus one for each id registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemListHomescreenCityPlusVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (McBaseVideoView) bindings[2]
            , (ImageView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing also drops a pending 0x1 bit, because the full rebind
            // covers it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HomescreenCityPlusVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomescreenCityPlusVideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding for BR.viewModel learn of the new value before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
