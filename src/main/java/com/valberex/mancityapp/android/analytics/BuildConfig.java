package com.valberex.mancityapp.android.analytics;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
