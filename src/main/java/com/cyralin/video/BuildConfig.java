package com.cyralin.video;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.FALSE;
}
