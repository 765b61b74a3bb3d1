package com.valberex.mancityapp.android.mdc;

/**
 * Binding variable ids used in this package, numbered like every BR of the app: _all is 0, the names
 * of modelui's BR keep its numbers and the names it lacks follow from 71.
 */
public class BR {
  public static final int _all = 0;
  public static final int text = 60;
  public static final int viewModel = 70;
  public static final int count = 80;
  public static final int isVisible = 92;
  public static final int label = 95;
  public static final int model = 102;
  public static final int observableText = 108;
  public static final int overview = 109;
  public static final int scoreText = 115;
  public static final int status = 121;
}
