/*
 * Binds a CommentaryItem to the commentary link row. The match time and image label become text,
 * and the label's visibility follows the item's link flag. The image is loaded from the item's URL
 * with a placeholder and with a hide-placeholder flag taken from the item. Dirty bit 0x1 marks a
 * new item and 0x2 a full invalidation; executeBindings snapshots and clears the mask under the
 * lock, then refreshes. The image is forced visible only on the full-invalidation pass: once after
 * construction and again on each later invalidateAll.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemListLinkCommentaryBindingImpl extends ItemListLinkCommentaryBinding  {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIntArray = null;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public ItemListLinkCommentaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses four slots: the root LinearLayout at 0, the match time at 1, the image at 2 and the
    // label at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
  }

  private ItemListLinkCommentaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ShapeableImageView)bindings[2], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[3]);
    this.commentaryImage.setTag(null);
    this.matchTimeText.setTag(null);
    this.imageLabelText.setTag(null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending bits, so the next pass refreshes everything, including the step
      // that makes the image visible.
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
      // The cast throws ClassCastException for a value that is not a CommentaryItem, and any other
      // id returns false.
      setItem((CommentaryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable CommentaryItem Item) {
    this.item = Item;
    synchronized(this) {
      // Sets only bit 0x1, so the following rebind refreshes the item's values but skips the
      // visibility step guarded by 0x2.
      dirtyFlags |= 0x1L;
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
    CommentaryItem item = this.item;
    java.lang.String matchTimeTextImplGetMatchTimeTextTrimedh = null;
    boolean linkLabelVisible = false;
    java.lang.String imageUrl = null;
    boolean commentaryImageHidePlaceholder = false;
    Drawable commentaryImageViewPlaceholder = null;
    java.lang.String imageLabel = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the strings and URL stay null and both flags stay false. The label is
        // then hidden, and the loader gets a null URL with hidePlaceholder false.
        if (item != null) {
          // read item.matchTime
          matchTimeTextImplGetMatchTimeTextTrimedh = item.getMatchTime();
          // read item.linkLabelVisible
          linkLabelVisible = item.isLinkLabelVisible();
          // read item.commentaryImageUrl
          imageUrl = item.getCommentaryImageUrl();
          // read item.hidePlaceholder
          commentaryImageHidePlaceholder = item.getHidePlaceholder();
          // read item.imageLabel
          imageLabel = item.getImageLabel();
        }




        java.lang.Integer commentaryImagePlaceholderRes = R.drawable.commentary_image_placeholder;
        // Resolved from the image view's context on each refresh, not cached.
        commentaryImageViewPlaceholder = AppCompatResources.getDrawable(this.commentaryImage.getContext(), commentaryImagePlaceholderRes);
    }
    // Example: after construction the mask is 0x2, and 0x2 & 0x2 is nonzero, so the image is made
    // visible. A later setItem alone gives 0x1 and skips this step.
    if ((dirtyFlags & 0x2L) != 0) {

        ViewBindingAdapterKt.setVisible(this.commentaryImage, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.commentaryImage, imageUrl, commentaryImageViewPlaceholder, commentaryImageHidePlaceholder);
        TextViewBindingAdapter.setText(this.matchTimeText, matchTimeTextImplGetMatchTimeTextTrimedh);
        TextViewBindingAdapter.setText(this.imageLabelText, imageLabel);
        // Visibility follows linkLabelVisible alone, not whether imageLabel is empty.
        ViewBindingAdapterKt.setVisible(this.imageLabelText, linkLabelVisible);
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
