/*
 * Binds a CommentaryHeaderListItem's commentator text into the row's only view, which is also its
 * root. setItem and invalidateAll set a dirty bit (0x1 item, 0x2 everything) and request a rebind.
 * executeBindings then reads the commentator and writes it to the text view, writing null when the
 * item is null.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.list.CommentaryHeaderListItem;

public class ComponentMatchDayCommentatorHeaderBindingImpl extends ComponentMatchDayCommentatorHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // Bit flags of the values that need rebinding; all set until the first pass
  private long mDirtyFlags = -1L;

  public ComponentMatchDayCommentatorHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There is one slot and no include or id tables, because the root text view is the only mapped
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ComponentMatchDayCommentatorHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // There are zero local observer slots, since nothing observable is watched, so onFieldChange
    // never requests a rebind.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[0]
        );
    this.commentatorView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // The item is accepted under the view model id, not under an item id.
    if (BR.viewModel == variableId) {
      setItem((CommentaryHeaderListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(CommentaryHeaderListItem Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommentaryHeaderListItem item = this.item;

    String itemCommentator = null;
    // Mask 0x3 covers both bits, so the text is rewritten after a new item or after a full
    // invalidate.
    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.commentator
                    itemCommentator = item.getCommentator();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.commentatorView, itemCommentator);
    }
  }
}
