package com.valberex.mancityapp.android;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
