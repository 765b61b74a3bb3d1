/*
 * Each flag compares the literal "prod" case-insensitively with a different literal, so both flags
 * are false.
 */
package com.microsoft.clarity.flags;

import kotlin.text.StringsKt;

public abstract class FeatureFlags2 {
  public static final boolean liveIngestEnabled = StringsKt.equals("prod", "liveIngest", true);
  public static final boolean e2eTestEnabled = StringsKt.equals("prod", "e2eTest", true);
}
