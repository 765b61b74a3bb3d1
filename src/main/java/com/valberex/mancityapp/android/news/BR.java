package com.valberex.mancityapp.android.news;

/**
 * Binding variable ids used in this package, numbered like every BR of the app: _all is 0, the names
 * of modelui's BR keep its numbers and the names it lacks follow from 71.
 */
public class BR {
  public static final int _all = 0;
  public static final int clickListener = 8;
  public static final int title = 66;
  public static final int viewModel = 70;
  public static final int awayTeamName = 73;
  public static final int collapsedFlag = 77;
  public static final int expandedFlag = 84;
  public static final int firstCrest = 86;
  public static final int homeTeamName = 90;
  public static final int logoUrl = 101;
  public static final int secondCrest = 117;
  public static final int statusText = 122;
}
