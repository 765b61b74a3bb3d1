package com.valberex.mancityapp.android.cityzens;

@SuppressWarnings("unused")
public final class BuildConfig {
}
