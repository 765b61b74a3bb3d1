package com.valberex.mancityapp.android.onboarding;

public final class BuildConfig {
}
