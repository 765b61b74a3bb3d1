package com.cyralin.common.base;

public final class BuildConfig {
    public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
