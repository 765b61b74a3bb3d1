/*
 * Exposes a root ConstraintLayout through the ViewBinding getRoot method, returning the rootView
 * field as it is.
 */
package com.valberex.mancityapp.android.article.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemEmbeddedTableHeaderBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
