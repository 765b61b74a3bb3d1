package com.valberex.mancityapp.android.article;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.FALSE;
}
