/*
 * Competition read from JSON: a required numeric id, with optional name and crest.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaCompetition(
    val id: Int,
    val name: String?,
    val crest: AdaCrest?
)
