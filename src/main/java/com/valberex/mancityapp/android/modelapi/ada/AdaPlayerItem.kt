/*
 * Holds one player's identity, team, shirt number, position and optional image links, as parsed
 * from JSON.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaPlayerItem(
    val optaId: Int,
    val name: String,
    val team: String,
    val firstName: String,
    val lastName: String,
    val shirtNumber: String,
    val position: String,
    val fullBodyImageUri: String?,
    val halfBodyImageUri: String?,
    val headShotImageUri: String?
)
