package com.valberex.mancityapp.android.video;

public final class BuildConfig {
}
