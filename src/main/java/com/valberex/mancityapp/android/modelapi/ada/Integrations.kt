/*
 * Holds one nullable string for google, and no other integration fields.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class Integrations(
    val google: String?
)
