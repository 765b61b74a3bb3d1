/*
 * Integer ids for bindable properties, compared against field and variable ids.
 */
package com.valberex.mancityapp.android.settings;

public class BR {
  public static final int all;

  public static final int viewModel;

  static {
    all = 0;
    viewModel = 70;
  }
}
