/*
 * Base binding for the match-day switch row. It declares no view fields, only the switch header
 * item slot that a subclass fills, while the parent class holds the root view.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.list.SwitchHeaderListItem;

public abstract class ItemListMatchDaySwitchViewBinding extends ViewDataBinding {

  protected SwitchHeaderListItem item;

  protected ItemListMatchDaySwitchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
