/*
 * Two-way binds a SwitchHeaderListItem to a segmented control. Segment names flow from the item to
 * the control, and the selected segment flows from the item's MutableLiveData to the control. A
 * user's pick flows back into that LiveData through an InverseBindingListener. The dirty mask uses
 * 0x1 for a LiveData change, 0x2 for a new item and 0x4 for a full invalidation; executeBindings
 * tests these bits to choose which steps to run. The LiveData is observed through local field slot
 * 0, which the constructor reserves by passing a local field count of 1.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.list.SegmentType;
import com.valberex.mancityapp.android.modelui.list.SwitchHeaderListItem;
import com.cyralin.ui.component.SegmentedControlViewComponent;

public class ItemListMatchDayStatsSwitchViewBindingImpl extends ItemListMatchDayStatsSwitchViewBinding  {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIntArray = null;

  /**
   * Installed on the control only during a full-invalidation pass. It reads the item field at call
   * time, so it writes to the LiveData of whichever item is bound then, and it does nothing if the
   * item or its LiveData is null.
   */
  private InverseBindingListener segmentedControlSelectionAttrEquals = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the segment picked in the view back to the item's live data
      SegmentType selectedSegment = SegmentedControlViewComponent.getCurrentlySelectedSegment(segmentedControl);
      SwitchHeaderListItem currentItem = item;
      if (currentItem != null) {
        MutableLiveData<SegmentType> controlItemSelectableHeaderLiveData = currentItem.getSelectableHeaderLiveData();
        if (controlItemSelectableHeaderLiveData != null) {
          // MutableLiveData.setValue must be called on the main thread, so this listener has to
          // fire there.
          controlItemSelectableHeaderLiveData.setValue(selectedSegment);
        }
      }
    }
  };
  private long dirtyFlags = -1L;

  public ItemListMatchDayStatsSwitchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
  }

  private ItemListMatchDayStatsSwitchViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for observing the item's selectable-header
    // LiveData.
    super(bindingComponent, root, 1, (SegmentedControlViewComponent)bindings[0]);
    this.segmentedControl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-invalidation bit is the only bit that installs the listener and the selector
      // background.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, so a change reported for any other slot returns
        // false.
        return onChangeItemSelectableHeaderLiveData((MutableLiveData<SegmentType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemSelectableHeaderLiveData(MutableLiveData<SegmentType> ItemSelectableHeaderLiveData, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id
    // returns false, and no bit is set.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setItem((SwitchHeaderListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable SwitchHeaderListItem Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x2 triggers both the name refresh (tested with 0x6) and the selection refresh (tested
      // with 0x7).
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SwitchHeaderListItem item = this.item;
    java.lang.String itemRightSegmentName = null;
    java.lang.String itemLeftSegmentName = null;
    MutableLiveData<SegmentType> itemSelectableHeaderLiveData = null;
    SegmentType itemSelectableHeaderLiveDataValue = null;

    // Example: a LiveData change alone gives mask 0x1. Since 0x1 & 0x7 is nonzero this block runs,
    // but 0x1 & 0x6 is zero, so the segment names are neither re-read nor re-set.
    if ((dirtyFlags & 0x7L) != 0) {


        if ((dirtyFlags & 0x6L) != 0) {
          if (item != null) {
            // read item.rightSegmentName
            itemRightSegmentName = item.getRightSegmentName();
            // read item.leftSegmentName
            itemLeftSegmentName = item.getLeftSegmentName();
          }
        }
        if (item != null) {
          // read item.selectableHeaderLiveData
          itemSelectableHeaderLiveData = item.getSelectableHeaderLiveData();
        }
        // Registers slot 0 on the current item's LiveData, so later value changes reach
        // onFieldChange.
        updateLiveDataRegistration(0, itemSelectableHeaderLiveData);


        if (itemSelectableHeaderLiveData != null) {
          // read item.selectableHeaderLiveData.value
          itemSelectableHeaderLiveDataValue = itemSelectableHeaderLiveData.getValue();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        ItemListMatchDayStatsSwitchViewBindingImpl.this.segmentedControl.setRightSegmentText(itemRightSegmentName);
        ItemListMatchDayStatsSwitchViewBindingImpl.this.segmentedControl.setLeftSegmentText(itemLeftSegmentName);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Runs on every pass with any bit set, and hands the control the LiveData itself rather
        // than its value.
        SegmentedControlViewComponent.setCurrentlySelectedSegment(segmentedControl, itemSelectableHeaderLiveData);
    }
    // Runs only on full invalidation, so the listener and selector background are set once after
    // construction and again on each invalidateAll, not on each new item.
    if ((dirtyFlags & 0x4L) != 0) {

        SegmentedControlViewComponent.setListeners(segmentedControl, segmentedControlSelectionAttrEquals);
        java.lang.Integer segmentSelector = R.drawable.segment_selector_background;

        segmentedControl.setSelectorBackground(AppCompatResources.getDrawable(segmentedControl.getContext(), segmentSelector));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
