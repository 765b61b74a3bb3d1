/*
 * Holds the segmented control of the match-day stats switch row and the switch header item that
 * supplies its segment names and selected segment. The control is fixed at construction, and the
 * item is written through the subclass setter.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.list.SwitchHeaderListItem;
import com.cyralin.ui.component.SegmentedControlViewComponent;

public abstract class ItemListMatchDayStatsSwitchViewBinding extends ViewDataBinding {

  @NonNull
  public final SegmentedControlViewComponent segmentedControl;

  /**
   * Null until set. The subclass reads it both when binding and when writing a user's selection
   * back.
   */
  protected SwitchHeaderListItem item;

  protected ItemListMatchDayStatsSwitchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SegmentedControlViewComponent segmentedControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentedControl = segmentedControl;
  }
}
