package com.valberex.mancityapp.android.common;

@SuppressWarnings("unused")
public final class BuildConfig {
}
