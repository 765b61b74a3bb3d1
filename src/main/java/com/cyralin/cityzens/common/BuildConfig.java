package com.cyralin.cityzens.common;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.FALSE;
  public static final Boolean IS_DEBUG = DEBUG;
}
