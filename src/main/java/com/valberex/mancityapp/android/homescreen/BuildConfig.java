package com.valberex.mancityapp.android.homescreen;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
