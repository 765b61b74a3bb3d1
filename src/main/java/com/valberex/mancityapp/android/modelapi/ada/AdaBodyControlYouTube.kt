/*
 * Pairs a body control type with a nullable id string.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaBodyControlYouTube(
    override val type: AdaBodyControlType,
    val id: String?
) : AdaBodyControl
