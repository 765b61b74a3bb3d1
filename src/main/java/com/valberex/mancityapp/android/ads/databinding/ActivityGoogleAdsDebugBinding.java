/*
 * Exposes a ConstraintLayout held in a private field as the binding's root view, as the
 * ViewBinding contract requires.
 */
package com.valberex.mancityapp.android.ads.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGoogleAdsDebugBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
