package com.valberex.mancityapp.android.repository;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
