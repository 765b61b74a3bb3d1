package com.cyralin.common.ui;

public final class BuildConfig {
    public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
