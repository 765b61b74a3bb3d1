package com.valberex.mancityapp.android.security;

public final class BuildConfig {
  public static final Boolean isDebug = Boolean.parseBoolean("false");
}
