package com.cyralin.common.ui;

/**
 * Binding variable ids used in this package, numbered like every BR of the app: _all is 0, the names
 * of modelui's BR keep its numbers and the names it lacks follow from 71.
 */
public class BR {
  public static final int _all = 0;
  public static final int text = 60;
  public static final int title = 66;
  public static final int viewModel = 70;
  public static final int avatarUrl = 72;
  public static final int competitionInfo = 78;
  public static final int date = 81;
  public static final int highlighted = 89;
  public static final int icon = 91;
  public static final int name = 103;
  public static final int normalColor = 105;
  public static final int overview = 109;
  public static final int selected = 119;
  public static final int selectedColor = 120;
  public static final int subtitle = 124;
  public static final int textResId = 125;
  public static final int textStyle = 126;
  public static final int timeInfo = 128;
}
