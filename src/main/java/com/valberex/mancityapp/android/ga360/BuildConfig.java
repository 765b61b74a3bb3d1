package com.valberex.mancityapp.android.ga360;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
