/*
 * Converts the match-day line-ups API model into UI LineUps, one LineUpsTeam per side. convert
 * first chooses crest URLs, then maps each team's starters and bench through toLineUpsPlayer,
 * which pairs a player with the substitution that took them off. Null teams, lists and fields fall
 * back to empty strings, empty lists, zero or false.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.lineups

import com.valberex.mancityapp.android.modelapi.matchday.MatchDayLineUps
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayLineUpsPlayer
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayLineUpsSubstitution
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayLineUpsTeam
import com.valberex.mancityapp.android.modelui.mdc.LineUps
import com.valberex.mancityapp.android.modelui.mdc.LineUpsPlayer
import com.valberex.mancityapp.android.modelui.mdc.LineUpsTeam
import com.valberex.mancityapp.android.repository.R
import com.cyralin.utils.orFalse
import com.cyralin.utils.orZero

class LineUpsConverter {

    /**
     * substitution is the one in which this player went off, or null. The incoming player supplies
     * the second set of card flags and icon, and substitutionInfo is the incoming player's name
     * followed by the match time, or empty when there was no substitution.
     */
    private fun toLineUpsPlayer(
        player: MatchDayLineUpsPlayer,
        substitution: MatchDayLineUpsSubstitution?,
        isOpponent: Boolean
    ): LineUpsPlayer {
        val hasPlayerYellowCard = player.hasYellowCard
        val hasPlayerSecondYellowCard = player.hasSecondYellowCard
        val hasPlayerRedCard = player.hasStraightRedCard

        // Without a substitution these flags are all false, so the substituted-player icon
        // resolves to 0.
        val hasPlayerSubstitutedOnYellowCard = substitution?.playerOn?.hasYellowCard.orFalse()
        val hasPlayerSubstitutedOnSecondYellowCard = substitution?.playerOn?.hasSecondYellowCard.orFalse()
        val hasPlayerSubstitutedOnRedCard = substitution?.playerOn?.hasStraightRedCard.orFalse()

        // A missing shirt number becomes "0"; any team not flagged as opponent gets
        // isCyraLinPlayer true and the home colour.
        return LineUpsPlayer(
            itemId = player.id.toLong(),
            isCyraLinPlayer =  !isOpponent,
            shirtNumber = player.shirtNumber.orZero().toString(),
            name = player.name.orEmpty(),
            position = player.position.orZero(),
            hasYellowCard = hasPlayerYellowCard,
            hasSecondYellowCard = hasPlayerSecondYellowCard,
            hasRedCard = hasPlayerRedCard,
            substitutionInfo =  substitution?.run { "${playerOn.name} $matchTime" }.orEmpty(),
            hasSubstitutedPlayerYellowCard = hasPlayerSubstitutedOnYellowCard,
            hasSubstitutedPlayerSecondYellowCard = hasPlayerSubstitutedOnSecondYellowCard,
            hasSubstitutedPlayerRedCard = hasPlayerSubstitutedOnRedCard,
            shirtNumberColor = if (!isOpponent) R.color.home_player else R.color.opponent_player,
            playerCardInfoImageResId = getCardDrawable(hasPlayerYellowCard, hasPlayerSecondYellowCard, hasPlayerRedCard),
            substitutedPlayerCardInfoImageResId = getCardDrawable(hasPlayerSubstitutedOnYellowCard, hasPlayerSubstitutedOnSecondYellowCard, hasPlayerSubstitutedOnRedCard)
        )
    }

    /**
     * Each starter is looked up in subsMade by id; a null team or player list yields an empty
     * list.
     */
    private fun mapPlayers(team: MatchDayLineUpsTeam?): List<LineUpsPlayer> =
        team?.players?.map { player ->
            toLineUpsPlayer(player, findSubstitution(player.id, team.subsMade), team.isOpponent.orFalse())
        }.orEmpty()

    /**
     * Same lookup over the bench, so a substitute who came on and was later taken off also gets
     * substitution info.
     */
    private fun mapSubstitutes(team: MatchDayLineUpsTeam?): List<LineUpsPlayer> =
        team?.substitutes?.map { player ->
            toLineUpsPlayer(player, findSubstitution(player.id, team.subsMade), team.isOpponent.orFalse())
        }.orEmpty()

    /**
     * Matches on playerOff id and returns the first hit, so only the earliest matching entry
     * counts; null subsMade gives null.
     */
    private fun findSubstitution(
        playerId: Int,
        subsMade: List<MatchDayLineUpsSubstitution>?
    ): MatchDayLineUpsSubstitution? =
        subsMade?.find { substitution -> substitution.playerOff.id == playerId }

    private fun getCardDrawable(hasPlayerYellowCard: Boolean, hasPlayerSecondYellowCard: Boolean, hasPlayerRedCard: Boolean) : Int =
        when {
            // Order sets priority: second yellow beats straight red, and both beat a plain yellow;
            // yellow plus second yellow gives the second-yellow icon. 0 means no icon.
            hasPlayerSecondYellowCard -> R.drawable.ic_second_yellow_card
            hasPlayerRedCard -> R.drawable.ic_red_card
            hasPlayerYellowCard -> R.drawable.ic_yellow_card
            else -> 0
        }

    /**
     * Background crests are used only when both sides have a non-empty one, so both crests share a
     * style; otherwise both fall back to the plain crest url, which may itself be empty.
     */
    private fun getCrestUrls(matchDayLineUps: MatchDayLineUps): Pair<CharSequence, CharSequence> {
        val homeCrest = matchDayLineUps.homeTeam?.crest?.crestWithBackgroundWithFallback ?: ""
        val awayCrest = matchDayLineUps.awayTeam?.crest?.crestWithBackgroundWithFallback ?: ""
        return if (homeCrest.isNotEmpty() && awayCrest.isNotEmpty()) {
            Pair(homeCrest, awayCrest)
        } else {
            Pair(
                matchDayLineUps.homeTeam?.crest?.url.orEmpty(),
                matchDayLineUps.awayTeam?.crest?.url.orEmpty()
            )
        }
    }

    fun convert(matchDayLineUps: MatchDayLineUps): LineUps {
        val (homeCrest, awayCrest) = getCrestUrls(matchDayLineUps)
        val homeLineUps = LineUpsTeam(
            matchDayLineUps.homeTeam?.name.orEmpty(),
            homeCrest as String,
            isOpponent = matchDayLineUps.homeTeam?.isOpponent.orFalse(),
            players = mapPlayers(matchDayLineUps.homeTeam),
            substitutes = mapSubstitutes(matchDayLineUps.homeTeam)
        )
        val awayLineUps = LineUpsTeam(
            matchDayLineUps.awayTeam?.name.orEmpty(),
            awayCrest as String,
            isOpponent = matchDayLineUps.awayTeam?.isOpponent.orFalse(),
            players = mapPlayers(matchDayLineUps.awayTeam),
            substitutes = mapSubstitutes(matchDayLineUps.awayTeam)
        )
        // Home and away keep their API sides; the isOpponent flag, not the side, drives player
        // colour.
        return LineUps(homeLineUps, awayLineUps)
    }
}
