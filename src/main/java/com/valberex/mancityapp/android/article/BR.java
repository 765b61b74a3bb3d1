package com.valberex.mancityapp.android.article;

/**
 * Binding variable ids used in this package, numbered like every BR of the app: _all is 0, the names
 * of modelui's BR keep its numbers and the names it lacks follow from 71.
 */
public class BR {
  public static final int _all = 0;
  public static final int buyTicketsText = 7;
  public static final int clickListener = 8;
  public static final int headerTitle = 24;
  public static final int lastResultContent = 38;
  public static final int onButtonClickListener = 49;
  public static final int onClickListener = 50;
  public static final int scoresVisible = 56;
  public static final int textColor = 61;
  public static final int viewModel = 70;
  public static final int allFixtureClickListener = 71;
  public static final int content = 79;
  public static final int headerVisible = 88;
  public static final int leagueTable = 96;
  public static final int listener = 98;
  public static final int nextFixtureContent = 104;
  public static final int row = 114;
  public static final int subtitle = 124;
}
