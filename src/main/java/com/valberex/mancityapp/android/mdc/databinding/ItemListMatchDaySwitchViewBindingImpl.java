/*
 * Binds a SwitchHeaderListItem to a segmented control in both directions. setItem and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits, reads the two segment names and the item's selected-segment live data, and
 * pushes them to the control. That live data is registered as local field 0, so a change to its
 * value reaches onFieldChange, sets bit 0x1 and re-applies the selection. Going the other way, the
 * inverse listener is installed once on a full bind and copies the segment picked on the control
 * back into the same live data.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.list.SegmentType;
import com.valberex.mancityapp.android.modelui.list.SwitchHeaderListItem;
import com.cyralin.ui.component.SegmentedControlViewComponent;

public class ItemListMatchDaySwitchViewBindingImpl extends ItemListMatchDaySwitchViewBinding  {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings fills the
     * bindings array only from the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final SegmentedControlViewComponent mboundView1;
    // writes the segment selected on the view back into the item's live data
    private InverseBindingListener boundView1androidSelectedSegmentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.getSelectableHeaderLiveData().getValue()
            SegmentType callbackArg_0 = SegmentedControlViewComponent.getCurrentlySelectedSegment(mboundView1);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            SwitchHeaderListItem item = ItemListMatchDaySwitchViewBindingImpl.this.item;
            // item.getSelectableHeaderLiveData()
            MutableLiveData<SegmentType> itemSelectableHeaderLiveData = null;
            // item.getSelectableHeaderLiveData() != null
            boolean javaLangObjectNullboolean = false;



            // If the item or its live data is null, the segment picked on the view is dropped and
            // nothing is written.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectableHeaderLiveData = item.getSelectableHeaderLiveData();

                javaLangObjectNullboolean = (itemSelectableHeaderLiveData) != (null);
                if (javaLangObjectNullboolean) {


                    // MutableLiveData.setValue must run on the main thread. The new value reaches
                    // this binding's own registration on field 0, which sets flag 0x1 and
                    // re-applies the same selection to the control.
                    itemSelectableHeaderLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    public ItemListMatchDaySwitchViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers the bound views: index 0 is the root LinearLayout and index 1 is the
        // segmented control.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListMatchDaySwitchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the selected-segment live data, registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find the views keeps them from being matched
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SegmentedControlViewComponent) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the view is filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 passes every mask in executeBindings (0x7, 0x6 and 0x4). A full bind
                // therefore re-reads all values and repeats the one-time background and listener
                // setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. The value is cast to SwitchHeaderListItem, so an object
        // of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setItem((SwitchHeaderListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(SwitchHeaderListItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 matches both the 0x7 and 0x6 masks, so the names and live data are re-read,
            // but the 0x4-only background and listener setup is not repeated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelectableHeaderLiveData((MutableLiveData<SegmentType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelectableHeaderLiveData(MutableLiveData<SegmentType> ItemSelectableHeaderLiveData, int fieldId) {
        // Only BR._all marks the live data dirty. Any other field id leaves the flags alone and
        // returns false, so no rebind is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // field item
        SwitchHeaderListItem item = this.item;
        // field item.getSelectableHeaderLiveData()
        MutableLiveData<SegmentType> ItemSelectableHeaderLiveData = null;
        // field item.getSelectableHeaderLiveData().getValue()
        SegmentType ItemSelectableHeaderLiveDataValue = null;
        // field item.getRightSegmentName()
        java.lang.String ItemRightSegmentName = null;
        // field item.getLeftSegmentName()
        java.lang.String ItemLeftSegmentName = null;

        // Mask 0x7 matches any flag. When only the live data value changed (0x1), this block and
        // the last one run, but the name blocks do not.
        if ((dirtyFlags & 0x7L) != 0) {





                if (item != null) {
                    // read item.getSelectableHeaderLiveData()
                    ItemSelectableHeaderLiveData = item.getSelectableHeaderLiveData();
                }
            // Moves observation to the current item's live data, or drops it when the item or the
            // live data is null, so a replaced item stops driving this view.
            updateLiveDataRegistration(0, ItemSelectableHeaderLiveData);


            if (ItemSelectableHeaderLiveData != null) {
                // read item.getSelectableHeaderLiveData().getValue()
                ItemSelectableHeaderLiveDataValue = ItemSelectableHeaderLiveData.getValue();
            }
        }
        // For example, a value change alone gives flags 0x1, and 0x1 & 0x6 is 0, so the segment
        // names are not re-read.
        if ((dirtyFlags & 0x6L) != 0) {





                if (item != null) {
                    // read item.getRightSegmentName()
                    ItemRightSegmentName = item.getRightSegmentName();
                    // read item.getLeftSegmentName()
                    ItemLeftSegmentName = item.getLeftSegmentName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation (flag 0x4). The background drawable is loaded with
            // AppCompatResources so vector drawables also resolve.
            this.mboundView1.setSelectorBackground(AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.segment_selector_background));
            SegmentedControlViewComponent.setListeners(this.mboundView1, boundView1androidSelectedSegmentAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setLeftSegmentText(ItemLeftSegmentName);
            this.mboundView1.setRightSegmentText(ItemRightSegmentName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three flags, so a live data change alone re-applies the
            // selection to the control.
            SegmentedControlViewComponent.setCurrentlySelectedSegment(this.mboundView1, ItemSelectableHeaderLiveData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selectableHeaderLiveData
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
