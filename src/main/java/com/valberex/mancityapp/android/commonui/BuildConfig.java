package com.valberex.mancityapp.android.commonui;

@SuppressWarnings("unused")
public final class BuildConfig {
}
