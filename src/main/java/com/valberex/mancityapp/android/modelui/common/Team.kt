/*
 * Holds a parcelable team record and picks the pair of crest images to show for a home and an away
 * team.
 */
package com.valberex.mancityapp.android.modelui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.Pair

@Parcelize
data class Team(
    val id: Int,
    val name: String,
    val fullName: String,
    val crestUrl: String,
    val crestWithBackground: String
) : Parcelable

fun getCrestsWithBackgroundForTwoTeams(homeTeam: Team, awayTeam: Team): Pair<String, String> {
    // If either team's background crest is empty, both sides fall back to their plain crest URLs,
    // so the pair always matches in style.
    return if (homeTeam.crestWithBackground.isNotEmpty() && awayTeam.crestWithBackground.isNotEmpty()) {
        Pair(homeTeam.crestWithBackground, awayTeam.crestWithBackground)
    } else {
        Pair(homeTeam.crestUrl, awayTeam.crestUrl)
    }
}
