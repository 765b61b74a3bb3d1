package com.cyralin.webview;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
