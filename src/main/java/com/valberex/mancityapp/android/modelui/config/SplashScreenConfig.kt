/*
 * Immutable splash screen settings, an integer version plus an optional background image URL that
 * may be null.
 */
package com.valberex.mancityapp.android.modelui.config

data class SplashScreenConfig(
    val version: Int,
    val backgroundImageUrl: String?
)
