package com.valberex.mancityapp.android.modelapi.ada

/**
 * Most important properties:
 * - name -> name of the venue
 * - venueType -> type of venue
 *
 */
data class AdaVenue(
    val name: String?,
    val venueType: String?
)
