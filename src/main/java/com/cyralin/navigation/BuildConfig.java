package com.cyralin.navigation;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
