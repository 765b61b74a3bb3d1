package com.cyralin.onboarding;

/**
 * Binding variable ids used in this package, numbered like every BR of the app: _all is 0, the names
 * of modelui's BR keep its numbers and the names it lacks follow from 71.
 */
public class BR {
  public static final int continueClickListener = 11;
  public static final int firstClickListener = 85;
  public static final int locationPrimaryClickListener = 99;
  public static final int locationSecondaryClickListener = 100;
  public static final int notificationsPrimaryClickListener = 106;
  public static final int notificationsSecondaryClickListener = 107;
  public static final int secondClickListener = 116;
  public static final int thirdClickListener = 127;
}
