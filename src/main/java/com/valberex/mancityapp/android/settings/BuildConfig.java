package com.valberex.mancityapp.android.settings;

public final class BuildConfig {
  public static final Boolean DEBUG = false;
}
