/*
 * Turns a StadionTeamStats API model into the ordered list of team-stats rows shown for a match.
 * createStatItems is the single entry point: it reads the home and away team parts, runs each stat
 * through a small private lookup or parse helper, and appends one UI item per TeamStatType. The
 * class holds no state, so calls are independent and can be made in any order.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.stats

import com.valberex.mancityapp.android.modelapi.stadion.StadionStatItem
import com.valberex.mancityapp.android.modelapi.stadion.StadionStatType
import com.valberex.mancityapp.android.modelapi.stadion.StadionTeamStats
import com.valberex.mancityapp.android.modelui.mdc.TeamStatType
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsPossessionItem
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsShotsItem
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticBarItem
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticItem
import com.valberex.mancityapp.android.repository.R
import com.cyralin.utils.parseIntOrZero
import kotlin.math.roundToInt

class StadionTeamStatsModelConverter {

    /**
     * Returns seven items in the order possession, shots, corners, fouls, red cards, yellow cards,
     * offsides; the list is typed Any because the items are different classes, so a consumer must
     * check each element's type. Both flags are copied unchanged onto every item.
     */
    fun createStatItems(stadionTeamStats: StadionTeamStats, isHomeGame: Boolean, isFutureGame: Boolean): List<Any> {
        val items = mutableListOf<Any>()

        val homePossession = parsePossession(stadionTeamStats.homeTeam.possession.value)
        // Away possession is derived rather than read, so the pair always sums to 100; a home
        // value of "54.6" rounds to 55 and gives away 45, and an empty home value gives 0 and 100.
        val awayPossession = (MAX_PERCENT - homePossession)

        // The team this app follows gets the primary bar colour: in a home game the home side is
        // primary, in an away game the away side is.
        val homeColor = if (isHomeGame) R.color.team_stats_bar_primary else R.color.team_stats_bar_secondary
        val awayColor = if (isHomeGame) R.color.team_stats_bar_secondary else R.color.team_stats_bar_primary

        items.add(
            TeamStatsPossessionItem(
                statType = TeamStatType.POSSESSION,
                homeTeamName = stadionTeamStats.homeTeam.name,
                awayTeamName = stadionTeamStats.awayTeam.name,
                homeTeamValue = homePossession,
                awayTeamValue = awayPossession,
                isHomeGame = isHomeGame,
                isFutureGame = isFutureGame,
                statTitleResId = getLabelResId(TeamStatType.POSSESSION)
            )
        )

        // Shots on target pass through as the API's text, while off target is a computed total, so
        // both reach the item as strings.
        items.add(
            TeamStatsShotsItem(
                statType = TeamStatType.SHOTS_ON_OFF_TARGET,
                homeTeamShotsOnTarget = getShotsOnTarget(stadionTeamStats.homeTeam.shots),
                homeTeamShotsOffTarget = sumWoodworkAndOffTarget(stadionTeamStats.homeTeam.shots),
                awayTeamShotsOnTarget = getShotsOnTarget(stadionTeamStats.awayTeam.shots),
                awayTeamShotsOffTarget = sumWoodworkAndOffTarget(stadionTeamStats.awayTeam.shots),
                isHomeGame = isHomeGame,
                isFutureGame = isFutureGame,
                statTitleResId = getLabelResId(TeamStatType.SHOTS_ON_OFF_TARGET)
            )
        )

        items.add(
            TeamStatsStatisticBarItem(
                statType = TeamStatType.CORNERS,
                homeTeamValue = parseCorners(stadionTeamStats.homeTeam.stats),
                awayTeamValue = parseCorners(stadionTeamStats.awayTeam.stats),
                progressBarColor = homeColor,
                progressBarBackgroundColor = awayColor,
                isHomeGame = isHomeGame,
                isFutureGame = isFutureGame,
                statTitleResId = getLabelResId(TeamStatType.CORNERS)
            )
        )

        items.add(
            TeamStatsStatisticBarItem(
                statType = TeamStatType.FOULS,
                homeTeamValue = parseFouls(stadionTeamStats.homeTeam.stats),
                awayTeamValue = parseFouls(stadionTeamStats.awayTeam.stats),
                progressBarColor = homeColor,
                progressBarBackgroundColor = awayColor,
                isHomeGame = isHomeGame,
                isFutureGame = isFutureGame,
                statTitleResId = getLabelResId(TeamStatType.FOULS)
            )
        )

        items.add(
            TeamStatsStatisticItem(
                statType = TeamStatType.RED_CARDS,
                homeTeamString = stadionTeamStats.homeTeam.cards.redCards,
                awayTeamString = stadionTeamStats.awayTeam.cards.redCards,
                pictogramResId = R.drawable.ic_red_card,
                isHomeGame = isHomeGame,
                isFutureGame = isFutureGame,
                statTitleResId = getLabelResId(TeamStatType.RED_CARDS)
            )
        )

        items.add(
            TeamStatsStatisticItem(
                statType = TeamStatType.YELLOW_CARDS,
                homeTeamString = stadionTeamStats.homeTeam.cards.yellowCards,
                awayTeamString = stadionTeamStats.awayTeam.cards.yellowCards,
                pictogramResId = R.drawable.ic_yellow_card,
                isHomeGame = isHomeGame,
                isFutureGame = isFutureGame,
                statTitleResId = getLabelResId(TeamStatType.YELLOW_CARDS)
            )
        )

        // Offsides use the item's default image
        items.add(
            TeamStatsStatisticItem(
                statType = TeamStatType.OFFSIDES,
                homeTeamString = parseOffsides(stadionTeamStats.homeTeam.stats),
                awayTeamString = parseOffsides(stadionTeamStats.awayTeam.stats),
                isHomeGame = isHomeGame,
                isFutureGame = isFutureGame,
                statTitleResId = getLabelResId(TeamStatType.OFFSIDES)
            )
        )

        return items
    }

    /**
     * Because this when is the function's expression over TeamStatType, it must cover every
     * constant; a new constant will not compile until it gets a label here.
     */
    private fun getLabelResId(statType: TeamStatType) = (when (statType) {
        TeamStatType.POSSESSION -> R.string.team_stats_possession
        TeamStatType.SHOTS_ON_OFF_TARGET -> R.string.team_stats_shots_on_off_target
        TeamStatType.CORNERS -> R.string.team_stats_corners
        TeamStatType.FOULS -> R.string.team_stats_fouls
        TeamStatType.RED_CARDS -> R.string.team_stats_red_cards
        TeamStatType.YELLOW_CARDS -> R.string.team_stats_yellow_cards
        TeamStatType.OFFSIDES -> R.string.team_stats_offsides
    })

    /**
     * find takes the first entry with the matching id, so later duplicates are ignored; with no
     * match the text is "0".
     */
    private fun getShotsOnTarget(apiShotStats: List<StadionStatItem>) =
        apiShotStats.find { it.id == StadionStatType.SHOTS_ON_TARGET }?.value ?: DEFAULT_VALUE

    /**
     * The found value, or null when no entry has the id, goes to parseIntOrZero so the bar item
     * receives an Int.
     */
    private fun parseCorners(apiStats: List<StadionStatItem>) =
        apiStats.find { it.id == StadionStatType.CORNERS }?.value.parseIntOrZero()

    private fun parseFouls(apiStats: List<StadionStatItem>) =
        apiStats.find { it.id == StadionStatType.FOULS }?.value.parseIntOrZero()

    /**
     * Offsides stay text, defaulting to "0", since TeamStatsStatisticItem takes strings just like
     * the card counts.
     */
    private fun parseOffsides(apiStats: List<StadionStatItem>) =
        apiStats.find { it.id == StadionStatType.OFFSIDES }?.value ?: "0"

    private fun parsePossession(possession: String) =
        if (possession.isEmpty()) 0 else possession.toDouble().roundToInt()

    /**
     * Woodwork hits count as off target: values "1" and "3" give "4", and a list with neither id
     * gives "0". Each value is read with toInt, so it must be whole-number text.
     */
    private fun sumWoodworkAndOffTarget(apiShotStats: List<StadionStatItem>) =
        apiShotStats
            .filter { it.id == StadionStatType.SHOTS_WOODWORK || it.id == StadionStatType.SHOTS_OFF_TARGET }
            .sumBy { it.value.toInt() }
            .toString()

    companion object {
        private const val MAX_PERCENT = 100
        private const val DEFAULT_VALUE = "0"
    }
}
