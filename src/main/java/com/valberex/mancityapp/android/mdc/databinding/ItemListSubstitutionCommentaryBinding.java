/*
 * Holds the four views of a substitution commentary row and a slot for the CommentaryItem that
 * fills them. The views are an HTML content view plus extra, match-time and title text views. The
 * concrete subclass assigns the item and reads it during binding.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem;
import com.cyralin.htmltext.HtmlTextView;

public abstract class ItemListSubstitutionCommentaryBinding extends ViewDataBinding {

  public final HtmlTextView contentView;

  public final AppCompatTextView extraText;

  public final AppCompatTextView matchTimeText;

  public final AppCompatTextView titleText;

  protected CommentaryItem mCommentaryItem;

  protected ItemListSubstitutionCommentaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HtmlTextView contentView, AppCompatTextView extraText,
      AppCompatTextView matchTimeText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.extraText = extraText;
    this.matchTimeText = matchTimeText;
    this.titleText = titleText;
  }
}
