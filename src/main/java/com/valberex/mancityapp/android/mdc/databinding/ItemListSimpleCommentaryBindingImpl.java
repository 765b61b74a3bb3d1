/*
 * Binds a CommentaryItem to a simple commentary row. It writes the HTML content, an image, the
 * image caption, the match time and the title, and shows or hides four of those views from the
 * item's flags. The public constructor collects six views, and the private one stores them, clears
 * their tags and marks all bindings dirty. setCommentaryItem stores the item, sets a bit and
 * requests a rebind. executeBindings copies and clears the dirty bits under the lock, reads every
 * item value, then writes all the views in one pass.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyralin.htmltext.HtmlTextView;

public class ItemListSimpleCommentaryBindingImpl extends ItemListSimpleCommentaryBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * A null id map means every view in this layout is found by its binding tag alone.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout mboundView0;

  public ItemListSimpleCommentaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 6 matches the slots read below: 0 root layout, 1 match time, 2 title, 3 content, 4
    // image, 5 caption.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemListSimpleCommentaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: match time and title come from slots 1 and 2,
    // content from 3.
    super(bindingComponent, root, 0, (HtmlTextView) bindings[3], (ShapeableImageView) bindings[4],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
    this.contentView.setTag(null);
    this.commentaryImage.setTag(null);
    this.imageCaptionText.setTag(null);
    this.matchTimeText.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves only the null flag (0x2) set, so the first bind clears or hides every view even with
    // no item.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags inside the lock lets a setCommentaryItem arriving during the bind set a
      // new bit and schedule another pass.
      mDirtyFlags = 0;
    }
    java.lang.String commentaryItemContent = null;
    com.valberex.mancityapp.android.modelui.mdc.CommentaryItem commentaryItem = mCommentaryItem;
    java.lang.String commentaryItemCommentaryImageUrl = null;
    // These defaults are what the views get when the item is null: null text and null HTML, and
    // false, so all four toggled views are hidden.
    boolean commentaryItemTitleVisible = false;
    boolean commentaryItemHasImageCaption = false;
    java.lang.String commentaryItemTitle = null;
    java.lang.String commentaryItemImageCaption = null;
    java.lang.String commentaryItemMatchTime = null;
    boolean commentaryItemContentVisible = false;
    boolean commentaryItemImageAvailable = false;

    // Mask 0x3 joins the item bit and the null flag; after construction (0x2) and one
    // setCommentaryItem (|0x1) the copy is 0x3, so all nine getters run once.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item skips every getter, leaving the defaults declared above.
        if (commentaryItem != null) {
          // read commentaryItem.getContent()
          commentaryItemContent = commentaryItem.getContent();
          // read commentaryItem.getCommentaryImageUrl()
          commentaryItemCommentaryImageUrl = commentaryItem.getCommentaryImageUrl();
          // read commentaryItem.getTitleVisible()
          commentaryItemTitleVisible = commentaryItem.getTitleVisible();
          // read commentaryItem.getHasImageCaption()
          commentaryItemHasImageCaption = commentaryItem.getHasImageCaption();
          // read commentaryItem.getTitle()
          commentaryItemTitle = commentaryItem.getTitle();
          // read commentaryItem.getImageCaption()
          commentaryItemImageCaption = commentaryItem.getImageCaption();
          // read commentaryItem.getMatchTime()
          commentaryItemMatchTime = commentaryItem.getMatchTime();
          // read commentaryItem.getContentVisible()
          commentaryItemContentVisible = commentaryItem.getContentVisible();
          // read commentaryItem.isImageAvailable()
          commentaryItemImageAvailable = commentaryItem.isImageAvailable();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Content is written through setHtml, unlike the other texts, which go through the
        // text-view adapter.
        this.contentView.setHtml(commentaryItemContent);
        com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.contentView, commentaryItemContentVisible);
        // Image visibility follows isImageAvailable, not whether the URL is null, so the two can
        // disagree.
        com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.commentaryImage, commentaryItemImageAvailable);
        // No placeholder is given here, unlike the crest loader in the scores header.
        com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.commentaryImage, commentaryItemCommentaryImageUrl, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageCaptionText, commentaryItemImageCaption);
        com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.imageCaptionText, commentaryItemHasImageCaption);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchTimeText, commentaryItemMatchTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, commentaryItemTitle);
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
        // Assignment replaces the all-ones start value, leaving just the null flag.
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
    // No observable fields are registered (count 0), so there is nothing to react to here.
    switch (sysLocalFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is recognized. Other ids return false.
    if (com.valberex.mancityapp.android.mdc.BR.viewModel == variableId) {
      // The item is accepted under the viewModel id; any object passed with that id must be a
      // CommentaryItem, or the cast throws ClassCastException.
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
      // OR keeps bits already pending, such as the null flag before the first bind.
      mDirtyFlags |= 0x1L;
    }
    // Notifies under the viewModel id, the same id setVariable accepts.
    notifyPropertyChanged(com.valberex.mancityapp.android.mdc.BR.viewModel);
    super.requestRebind();
  }
}
