package com.cyralin.video;

public class BR {

  public static final int all = 0;
  public static final int _all = 0;
  /**
   * 18 matches the "imageUrl" entry in the mapper's id-to-name table.
   */
  public static final int imageUrl = 18;
  public static final int brIdSixtyNine = 69;
  public static final int brIdSeventy = 70;
  public static final int viewModel = 70;
  public static final int subscriptionInfo = 123;
  public static final int visible = 131;
}
