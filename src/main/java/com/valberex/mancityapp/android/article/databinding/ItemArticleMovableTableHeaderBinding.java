/*
 * View binding for the movable table header row, which exposes only its linear layout root;
 * inflate builds the layout and bind wraps the root after a null check.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valberex.mancityapp.android.article.R;

public final class ItemArticleMovableTableHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemArticleMovableTableHeaderBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemArticleMovableTableHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_article_movable_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemArticleMovableTableHeaderBinding bind(View rootView) {
    // A null root fails here with the message "rootView" instead of producing a holder with no
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new ItemArticleMovableTableHeaderBinding((LinearLayout) rootView);
  }
}
