package com.valberex.mancityapp.android.homescreen;

/**
 * Binding variable ids used in this package, numbered like every BR of the app: _all is 0, the names
 * of modelui's BR keep its numbers and the names it lacks follow from 71.
 */
public class BR {
  public static final int _all = 0;
  public static final int heading = 25;
  public static final int viewModel = 70;
  public static final int event = 83;
  public static final int itemClickListener = 94;
}
