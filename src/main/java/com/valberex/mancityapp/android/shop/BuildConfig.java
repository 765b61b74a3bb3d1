package com.valberex.mancityapp.android.shop;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.FALSE;
}
