/*
 * Integer ids for bindable variables; viewModel is the one both shop bindings accept.
 */
package com.valberex.mancityapp.android.shop;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 70;
}
