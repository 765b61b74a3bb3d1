/*
 * Millisecond durations built from ONE_SECOND, where 1000.0f rounds to 1000, so TEN_SECONDS is
 * 10000 and FORTY_FIVE_SECONDS is 45000.
 */
package com.microsoft.clarity.timing;

import kotlin.math.MathKt;

public abstract class TimeConstants {
  public static final long ONE_SECOND = MathKt.roundToLong(1000.0f);
  public static final long ONE_SECOND_MS = ONE_SECOND;
  public static final long TEN_SECONDS = 10 * ONE_SECOND_MS;
  public static final long FORTY_FIVE_SECONDS = 45 * ONE_SECOND_MS;
}
