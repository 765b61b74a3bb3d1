/*
 * Holds an indicator's position, size and color as plain values.
 */
package com.valberex.mancityapp.android.media.gallery

data class IndicatorDTO(
    val position: Float,
    val size: Float,
    val color: Int,
)
