/*
 * Three independent boolean switches grouped into one immutable value with value-based equality.
 */
package com.valberex.mancityapp.android.modelui.config

data class FeatureFlags(
    val isWhatsNewEnabled: Boolean,
    val isGalroTroTestModeEnabled: Boolean,
    val isClarityEnabled: Boolean
)
