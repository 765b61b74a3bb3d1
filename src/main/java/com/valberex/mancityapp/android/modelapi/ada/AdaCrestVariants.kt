/*
 * Pairs a white and a coloured crest link, and neither link may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaCrestVariants(
    val whiteCrestUrl: String,
    val colouredCrestUrl: String
)
