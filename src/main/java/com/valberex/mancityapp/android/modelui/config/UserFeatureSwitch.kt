/*
 * Associates one feature name with its enabled state as an immutable value.
 */
package com.valberex.mancityapp.android.modelui.config

data class UserFeatureSwitch(
    val featureName: String,
    val isEnabled: Boolean
)
