/*
 * Binds a CommentaryItem to a substitution commentary row, writing HTML content, match time and
 * title, and showing or hiding the title. The public constructor collects five views, and the
 * private one stores them, clears the tags it uses and marks everything dirty. setCommentaryItem
 * sets a dirty bit and requests a rebind. executeBindings copies and clears the bits under the
 * lock, reads four item values, then writes the views. The extra text view is located by id but
 * never written here.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.htmltext.HtmlTextView;

public class ItemListSubstitutionCommentaryBindingImpl extends ItemListSubstitutionCommentaryBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The extra text view has no binding tag, so its id puts it at slot 4; the other slots come
    // from binding tags.
    sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.extra_text, 4);
  }
  // views
  private final android.widget.LinearLayout mboundView0;

  public ItemListSubstitutionCommentaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 5 covers slots 0 root, 1 match time, 2 title, 3 content and 4 extra text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemListSubstitutionCommentaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 feeds extraText and slots 1 and 2 feed match time and title, so the order differs
    // from the parameter list.
    super(bindingComponent, root, 0, (HtmlTextView) bindings[3], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
    this.contentView.setTag(null);
    this.matchTimeText.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves only the null flag set, so the first bind writes the views even with no item.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copy-then-zero under the lock keeps a concurrent setCommentaryItem from being dropped; its
      // bit triggers a later pass.
      mDirtyFlags = 0;
    }
    java.lang.String commentaryItemContent = null;
    com.valberex.mancityapp.android.modelui.mdc.CommentaryItem commentaryItem = mCommentaryItem;
    boolean commentaryItemTitleVisible = false;
    java.lang.String commentaryItemTitle = null;
    java.lang.String commentaryItemMatchTime = null;

    // Mask 0x3 joins the item bit and the null flag; a copy of 0x3 after construction plus one set
    // runs the four getters once.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the texts stay null and titleVisible stays false, so the title is
        // hidden.
        if (commentaryItem != null) {
          // read commentaryItem.getContent()
          commentaryItemContent = commentaryItem.getContent();
          // read commentaryItem.getTitleVisible()
          commentaryItemTitleVisible = commentaryItem.getTitleVisible();
          // read commentaryItem.getTitle()
          commentaryItemTitle = commentaryItem.getTitle();
          // read commentaryItem.getMatchTime()
          commentaryItemMatchTime = commentaryItem.getMatchTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.contentView.setHtml(commentaryItemContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchTimeText, commentaryItemMatchTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, commentaryItemTitle);
        // Only the title's visibility is toggled; content and match time are always left visible
        // by this method.
        com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.titleText, commentaryItemTitleVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commentaryItem
      flag 1 (0x2L): null flag
    flag mapping end*/
  // Methods
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with only the null flag.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Check if notifyChange has been called but not yet processed
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int sysLocalFieldId, Object object, int localFieldId) {
    // Count 0 means no observable fields are registered, so every id yields false.
    switch (sysLocalFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The item arrives under the viewModel id; other ids return false and change nothing.
    if (com.valberex.mancityapp.android.mdc.BR.viewModel == variableId) {
      setCommentaryItem((com.valberex.mancityapp.android.modelui.mdc.CommentaryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCommentaryItem(com.valberex.mancityapp.android.modelui.mdc.CommentaryItem CommentaryItem) {
    this.mCommentaryItem = CommentaryItem;
    synchronized(this) {
      // OR preserves a pending null flag, so a set before the first bind still binds once with the
      // new item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.valberex.mancityapp.android.mdc.BR.viewModel);
    super.requestRebind();
  }
}
