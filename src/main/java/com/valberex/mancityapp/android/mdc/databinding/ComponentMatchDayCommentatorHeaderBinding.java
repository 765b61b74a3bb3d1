/*
 * Holds the single text view of the commentary header row and the list item it shows; the concrete
 * subclass binds the item's commentator into that view.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.list.CommentaryHeaderListItem;

public abstract class ComponentMatchDayCommentatorHeaderBinding extends ViewDataBinding {
  public final AppCompatTextView commentatorView;

  /**
   * The subclass sets this under the BR.viewModel id.
   */
  protected CommentaryHeaderListItem item;

  protected ComponentMatchDayCommentatorHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView commentatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentatorView = commentatorView;
  }
}
