package com.valberex.mancityapp.android.modelapi.ada

/**
 * Data class representing splash screen configuration
 * @param version identifies splash
 */
data class AdaSplashScreenConfig(val version: Int, val backgroundImageUrl: String?)
