/*
 * Plain value holder for a competition's date, name and logo URL.
 */
package com.valberex.mancityapp.android.modelui.matchinfo

data class MatchEventCompetitionInfo(
    val competitionDate: String = "",
    val competitionName: String = "",
    val competitionLogoUrl: String = ""
)
