/*
 * Holds one league table row with a team's standing and results, read from JSON by Gson.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaLeagueTableRow(
        val crest: AdaCrest?,
        @SerializedName("teamRef") val teamId: Int?,
        val position: Int?,
        val featuredTeam: Boolean?,
        val teamName: String?,
        val teamShortName: String?,
        val played: Int?,
        val goalDifference: String?,
        val points: Int?,
        val won: Int?,
        val drawn: Int?,
        val lost: Int?,
        val positionChange: AdaPositionChange?
)
