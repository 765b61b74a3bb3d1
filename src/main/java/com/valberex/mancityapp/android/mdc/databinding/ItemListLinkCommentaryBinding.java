/*
 * Holds the views of a commentary row that links to an image (the image, the match time and the
 * image label) plus the commentary item bound to them. The views are fixed at construction, and
 * the item is set through the subclass setter.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem;

public abstract class ItemListLinkCommentaryBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView commentaryImage;

  @NonNull
  public final AppCompatTextView matchTimeText;

  @NonNull
  public final AppCompatTextView imageLabelText;

  /**
   * Null until the subclass setter assigns it, and that setter also schedules a rebind.
   */
  protected CommentaryItem item;

  protected ItemListLinkCommentaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView commentaryImage, AppCompatTextView matchTimeText,
      AppCompatTextView imageLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentaryImage = commentaryImage;
    this.matchTimeText = matchTimeText;
    this.imageLabelText = imageLabelText;
  }
}
