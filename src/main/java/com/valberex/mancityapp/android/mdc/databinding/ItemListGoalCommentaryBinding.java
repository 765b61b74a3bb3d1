/*
 * Declares the binding type for a goal commentary row: HTML content, title, image, match-time and
 * secondary text views, plus the CommentaryItem that the implementing class shows in them.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem;
import com.cyralin.htmltext.HtmlTextView;

public abstract class ItemListGoalCommentaryBinding extends ViewDataBinding {
  @NonNull
  public final HtmlTextView contentText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView matchTimeText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * The row's CommentaryItem; it stays null until setItem in the implementing class, which makes
   * every bound value fall back to null or false.
   */
  protected CommentaryItem mViewModel;

  protected ItemListGoalCommentaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HtmlTextView contentText, AppCompatTextView titleText,
      AppCompatImageView image, AppCompatTextView matchTimeText, AppCompatTextView secondaryText) {
    // The implementation passes a field count of 0, so nothing in this row is observed for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleText = titleText;
    this.image = image;
    this.matchTimeText = matchTimeText;
    this.secondaryText = secondaryText;
  }
}
