/*
 * Holds the single title view of the substitutes header row and the header item assigned to it.
 * The title is fixed at construction, and the item is written by the subclass setter.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.list.LineUpsSubstitutesHeaderListItem;

public abstract class ItemListLineUpsSubstitutesHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  /**
   * The subclass stores this item but binds none of its values to the title.
   */
  protected LineUpsSubstitutesHeaderListItem item;

  protected ItemListLineUpsSubstitutesHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
