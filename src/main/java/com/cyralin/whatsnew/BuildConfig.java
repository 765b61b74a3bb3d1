package com.cyralin.whatsnew;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
