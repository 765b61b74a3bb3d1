/*
 * Exposes a TextView as the root of a ViewBinding and holds no references to child views.
 */
package com.valberex.mancityapp.android.settings.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PreferencesCategoryViewBinding implements ViewBinding {

  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
