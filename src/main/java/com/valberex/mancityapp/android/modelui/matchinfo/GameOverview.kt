/*
 * Holds the display data for one match summary as an immutable parcelable value, with every field
 * defaulting to an empty string or false. Two factory functions fill it from either a fixture list
 * item or a game details object, and they differ in where crests, scores and scorers come from.
 * Whether the game has started is computed from the live and post-match flags at construction
 * rather than stored.
 */
package com.valberex.mancityapp.android.modelui.matchinfo

import android.os.Parcelable
import com.valberex.mancityapp.android.modelui.article.GameDetails
import com.valberex.mancityapp.android.modelui.common.getCrestsWithBackgroundForTwoTeams
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameOverview(
    val homeTeamName: String = "",
    val homeTeamCrestUrl: String = "",
    val homeTeamScore: String = "",
    val homeTeamScorers: String = "",
    val awayTeamName: String = "",
    val awayTeamCrestUrl: String = "",
    val awayTeamScore: String = "",
    val awayTeamScorers: String = "",
    val matchTime: String = "",
    val isInCountdownMode: Boolean = false,
    val isLive: Boolean = false,
    val isPostMatch: Boolean = false,
    val mdcImageUrl: String = "",
    val cityPlusCtaButtonLabel: String = "",
    val cityPlusVideoId: String = "",
    val videoId: String = ""
) : Parcelable {
    // Derived from the live and post-match flags, so it is not written to the parcel.
    @IgnoredOnParcel
    val isGameStarted = isLive || isPostMatch

    companion object {
        /**
         * Leaves scorers, the image and both video ids empty and every flag false, so items built
         * here report isGameStarted as false.
         */
        fun fromFixtureItem(fixtureItem: FixtureItemViewModel, matchTime: String): GameOverview {
            // Crest URLs come from the shared helper as a pair, destructured in home-then-away
            // order, not from the teams' own crestUrl fields.
            val (homeTeamCrestUrl, awayTeamCrestUrl) = getCrestsWithBackgroundForTwoTeams(fixtureItem.homeTeam, fixtureItem.awayTeam)
            return GameOverview(
                homeTeamName = fixtureItem.homeTeam.name,
                homeTeamCrestUrl = homeTeamCrestUrl,
                homeTeamScore = fixtureItem.homeTeamScore.score.toString(),
                homeTeamScorers = "",
                awayTeamName = fixtureItem.awayTeam.name,
                awayTeamCrestUrl = awayTeamCrestUrl,
                awayTeamScore = fixtureItem.awayTeamScore.score.toString(),
                awayTeamScorers = "",
                matchTime = matchTime,
                mdcImageUrl = ""
            )
        }

        /**
         * Scores and scorers come from the details' own score objects, while crests are read
         * straight from the fixture teams, and matchTime keeps its empty default.
         */
        fun fromGameDetails(gameDetails: GameDetails) =
            GameOverview(
                homeTeamName = gameDetails.fixtureItem.homeTeam.name,
                homeTeamCrestUrl = gameDetails.fixtureItem.homeTeam.crestUrl,
                homeTeamScore = gameDetails.homeTeamScore.score.toString(),
                homeTeamScorers = gameDetails.homeTeamScore.scorers,
                awayTeamName = gameDetails.fixtureItem.awayTeam.name,
                awayTeamCrestUrl = gameDetails.fixtureItem.awayTeam.crestUrl,
                awayTeamScore = gameDetails.awayTeamScore.score.toString(),
                awayTeamScorers = gameDetails.awayTeamScore.scorers,
                mdcImageUrl = ""
            )
    }
}
