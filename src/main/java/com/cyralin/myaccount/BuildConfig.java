package com.cyralin.myaccount;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
