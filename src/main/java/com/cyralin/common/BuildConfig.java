package com.cyralin.common;

public final class BuildConfig {
    public static final Boolean DEBUG = Boolean.parseBoolean("false");
}
