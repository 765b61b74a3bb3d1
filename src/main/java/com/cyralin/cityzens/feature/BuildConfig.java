package com.cyralin.cityzens.feature;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.FALSE;
}
