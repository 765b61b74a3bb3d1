package com.valberex.mancityapp.android.ads;

/**
 * Binding variable ids used in this package, numbered like every BR of the app: _all is 0, the names
 * of modelui's BR keep its numbers and the names it lacks follow from 71.
 */
public class BR {
  public static final int ALL = 0;
  public static final int IS_LOADING = 32;
  public static final int ON_AD_CLICKED = 47;
}
