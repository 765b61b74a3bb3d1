/*
 * Holds the five views of a commentary row and a slot for the CommentaryItem that fills them. The
 * views are an HTML content view, a shaped image, and three text views for the image caption,
 * match time and title. The concrete subclass assigns the item and reads it during binding.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem;
import com.cyralin.htmltext.HtmlTextView;

public abstract class ItemListSimpleCommentaryBinding extends ViewDataBinding {

  public final HtmlTextView contentView;

  public final ShapeableImageView commentaryImage;

  public final AppCompatTextView imageCaptionText;

  public final AppCompatTextView matchTimeText;

  public final AppCompatTextView titleText;

  protected CommentaryItem mCommentaryItem;

  protected ItemListSimpleCommentaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HtmlTextView contentView, ShapeableImageView commentaryImage,
      AppCompatTextView imageCaptionText, AppCompatTextView matchTimeText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.commentaryImage = commentaryImage;
    this.imageCaptionText = imageCaptionText;
    this.matchTimeText = matchTimeText;
    this.titleText = titleText;
  }
}
