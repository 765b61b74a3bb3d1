package com.cyralin.onboarding;

public final class BuildConfig {
  public static final Boolean debug = Boolean.parseBoolean("false");
}
