/*
 * Gives the ViewBinding interface a ConstraintLayout root through getRoot; no child views are
 * bound.
 */
package com.valberex.mancityapp.android.settings.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PreferencesTitleSummaryViewBinding implements ViewBinding {

  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
