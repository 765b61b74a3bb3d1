package com.valberex.mancityapp.android.preference;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
