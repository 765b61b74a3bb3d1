package com.cyralin.cityzens.common;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.FALSE;
}
