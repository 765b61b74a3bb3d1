/*
 * Pairs a nullable type with a nullable string value.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class Label(
    val type: String?,
    val value: String?
)
