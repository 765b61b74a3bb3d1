/*
 * Declares the binding type for a card commentary row: a content HtmlTextView, an icon, action,
 * match-time and title text views, and the CommentaryItem it shows, which the implementing class
 * sets.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem;
import com.cyralin.htmltext.HtmlTextView;

public abstract class ItemListCardCommentaryBinding extends ViewDataBinding {
  @NonNull
  public final HtmlTextView contentText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView matchTimeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The row's CommentaryItem; it stays null until setItem in the implementing class, and null
   * makes every value fall back to its default.
   */
  protected CommentaryItem mViewModel;

  protected ItemListCardCommentaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HtmlTextView contentText, AppCompatImageView iconImage,
      AppCompatTextView actionText, AppCompatTextView matchTimeText, AppCompatTextView titleText) {
    // The field count passed up sizes the observer table in the base class; the implementation
    // passes 0 because the item is read without observation.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.matchTimeText = matchTimeText;
    this.titleText = titleText;
  }
}
