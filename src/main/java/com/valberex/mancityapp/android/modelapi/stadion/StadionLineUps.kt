/*
 * Pairs the home and away line-ups, either of which may be null.
 */
package com.valberex.mancityapp.android.modelapi.stadion

data class StadionLineUps(
    val homeTeam: StadionLineUpsTeam?,
    val awayTeam: StadionLineUpsTeam?,
)
