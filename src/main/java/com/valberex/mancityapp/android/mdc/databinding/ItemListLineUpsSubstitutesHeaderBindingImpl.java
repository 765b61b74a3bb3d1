/*
 * Wires a substitutes header row whose only view, the title, is also the layout root and has no
 * binding to the item. setItem only stores the item; it sets no dirty bit and requests no rebind.
 * executeBindings just clears the mask. The mask therefore only tracks the constructor's
 * invalidateAll until the first pass runs.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.list.LineUpsSubstitutesHeaderListItem;

public class ItemListLineUpsSubstitutesHeaderBindingImpl extends ItemListLineUpsSubstitutesHeaderBinding  {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIntArray = null;

  private long dirtyFlags = -1L;

  public ItemListLineUpsSubstitutesHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses one slot, because the root is itself the title view, so bindings[0] becomes titleText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
  }

  private ItemListLineUpsSubstitutesHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[0]);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Leaves the mask at 0x2, which hasPendingBindings reports until executeBindings clears it.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // A wrong-typed value throws ClassCastException, and any other id returns false.
      setItem((LineUpsSubstitutesHeaderListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable LineUpsSubstitutesHeaderListItem Item) {
    // No dirty bit or rebind follows, since no view reads the item.
    this.item = Item;
  }

  @Override
  protected void executeBindings() {
    // nothing in this layout is bound to the item
    synchronized(this) {
      this.dirtyFlags = 0;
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
