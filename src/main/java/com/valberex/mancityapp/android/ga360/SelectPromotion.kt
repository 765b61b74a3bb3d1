/*
 * Holds a promotion's id, name, creative and position as strings for logSelectPromotion, and
 * implements no GAEvent.
 */
package com.valberex.mancityapp.android.ga360

data class SelectPromotion(
    val id: String,
    val name: String,
    val creative: String,
    val position: String
)
