/*
 * Holds one timezone string; with no annotation, its JSON key is the property name.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaAdjustedKickOff(
    val timezone: String
)
