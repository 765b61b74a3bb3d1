/*
 * Turns one match's team statistics payload into the seven rows of the team stats screen.
 * buildStatItems is the only public entry point. It reads home and away values through small
 * private lookups that search each team's stat lists by MatchDayStatType, and it pairs every row
 * with a title string resource from statTitleRes. The converter keeps no state, and the returned
 * list always has the same order: possession, shots, corners, fouls, red cards, yellow cards,
 * offsides.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.stats

import com.valberex.mancityapp.android.modelapi.matchday.MatchDayStatItem
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayStatType
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayTeamStats
import com.valberex.mancityapp.android.modelui.mdc.TeamStatType
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsPossessionItem
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsShotsItem
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticBarItem
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsStatisticItem
import com.valberex.mancityapp.android.repository.R as AppResources
import com.cyralin.utils.parseIntOrZero
import kotlin.math.roundToInt

class MatchDayTeamStatsModelConverter {

    /**
     * Returns List<Any> because the rows come from four different item classes, so callers must
     * dispatch on the concrete type; isHomeGame and isFutureGame go unchanged into every row.
     */
    fun buildStatItems(matchDayTeamStats: MatchDayTeamStats, isHomeGame: Boolean, isFutureGame: Boolean): List<Any> {
        val statItems = mutableListOf<Any>()

        val homePossession = parsePossession(matchDayTeamStats.homeTeam.possession.value)
        // The away share is derived, not read: a home value of "54.6" rounds to 55 and leaves 45,
        // and an empty home value gives 0 and 100.
        val awayPossession = MAX_PERCENT_VALUE - homePossession

        // Bar colours swap depending on whether the club plays at home
        val oppositionColor =
                if (isHomeGame) AppResources.color.fullAlpha_7B93A6 else AppResources.color.fullAlpha_0A0A0A

        // Both bar rows below pass mcColor next to the home value and oppositionColor next to the
        // away value.
        val mcColor =
                if (isHomeGame) AppResources.color.fullAlpha_0A0A0A else AppResources.color.fullAlpha_7B93A6

        statItems.add(
                TeamStatsPossessionItem(
                        TeamStatType.POSSESSION,
                        matchDayTeamStats.homeTeam.name,
                        matchDayTeamStats.awayTeam.name,
                        homePossession,
                        awayPossession,
                        isHomeGame,
                        isFutureGame,
                        statTitleRes(TeamStatType.POSSESSION)
                )
        )

        // Each side's shots become two strings: the on-target value, or "0" when there is no
        // entry, and an off-target total, which is "0" when no matching entries exist because an
        // empty sum is zero.
        statItems.add(
                TeamStatsShotsItem(
                        TeamStatType.SHOTS_ON_OFF_TARGET,
                        getShotsOnTarget(matchDayTeamStats.homeTeam.shots),
                        sumShotsOffTarget(matchDayTeamStats.homeTeam.shots),
                        getShotsOnTarget(matchDayTeamStats.awayTeam.shots),
                        sumShotsOffTarget(matchDayTeamStats.awayTeam.shots),
                        isHomeGame,
                        isFutureGame,
                        statTitleRes(TeamStatType.SHOTS_ON_OFF_TARGET)
                )
        )

        statItems.add(
                TeamStatsStatisticBarItem(
                        TeamStatType.CORNERS,
                        getCorners(matchDayTeamStats.homeTeam.stats),
                        getCorners(matchDayTeamStats.awayTeam.stats),
                        mcColor,
                        oppositionColor,
                        isHomeGame,
                        isFutureGame,
                        statTitleRes(TeamStatType.CORNERS)
                )
        )

        statItems.add(
                TeamStatsStatisticBarItem(
                        TeamStatType.FOULS,
                        getFouls(matchDayTeamStats.homeTeam.stats),
                        getFouls(matchDayTeamStats.awayTeam.stats),
                        mcColor,
                        oppositionColor,
                        isHomeGame,
                        isFutureGame,
                        statTitleRes(TeamStatType.FOULS)
                )
        )

        // Card counts come straight from the cards object, with no lookup or default, unlike the
        // rows read from stat lists.
        statItems.add(
                TeamStatsStatisticItem(
                        TeamStatType.RED_CARDS,
                        matchDayTeamStats.homeTeam.cards.redCards,
                        matchDayTeamStats.awayTeam.cards.redCards,
                        AppResources.drawable.ic_red_card,
                        isHomeGame,
                        isFutureGame,
                        statTitleRes(TeamStatType.RED_CARDS)
                )
        )
        statItems.add(
                TeamStatsStatisticItem(
                        TeamStatType.YELLOW_CARDS,
                        matchDayTeamStats.homeTeam.cards.yellowCards,
                        matchDayTeamStats.awayTeam.cards.yellowCards,
                        AppResources.drawable.ic_yellow_card,
                        isHomeGame,
                        isFutureGame,
                        statTitleRes(TeamStatType.YELLOW_CARDS)
                )
        )

        statItems.add(
                TeamStatsStatisticItem(
                        TeamStatType.OFFSIDES,
                        getOffsides(matchDayTeamStats.homeTeam.stats),
                        getOffsides(matchDayTeamStats.awayTeam.stats),
                        0,
                        isHomeGame,
                        isFutureGame,
                        statTitleRes(TeamStatType.OFFSIDES)
                )
        )

        return statItems
    }

    /**
     * The when has no else branch, so adding a TeamStatType constant without a branch here stops
     * this from compiling.
     */
    private fun statTitleRes(statType: TeamStatType): Int {
        return when (statType) {
            TeamStatType.POSSESSION -> AppResources.string.team_stats_possession
            TeamStatType.SHOTS_ON_OFF_TARGET -> AppResources.string.team_stats_shots_on_off_target
            TeamStatType.CORNERS -> AppResources.string.team_stats_corners
            TeamStatType.FOULS -> AppResources.string.team_stats_fouls
            TeamStatType.RED_CARDS -> AppResources.string.team_stats_red_cards
            TeamStatType.YELLOW_CARDS -> AppResources.string.team_stats_yellow_cards
            TeamStatType.OFFSIDES -> AppResources.string.team_stats_offsides
        }
    }

    /**
     * Only the first CORNERS entry counts, so any later duplicates are ignored; a missing entry
     * passes null into parseIntOrZero.
     */
    private fun getCorners(apiStats: List<MatchDayStatItem>): Int {
        return apiStats.firstOrNull { it.id == MatchDayStatType.CORNERS }?.value.parseIntOrZero()
    }

    private fun getFouls(apiStats: List<MatchDayStatItem>): Int {
        return apiStats.firstOrNull { it.id == MatchDayStatType.FOULS }?.value.parseIntOrZero()
    }

    /**
     * Unlike getCorners and getFouls, this keeps the raw string and falls back to "0" instead of
     * parsing.
     */
    private fun getOffsides(apiStats: List<MatchDayStatItem>): String {
        return apiStats.firstOrNull { it.id == MatchDayStatType.OFFSIDES }?.value ?: "0"
    }

    private fun parsePossession(possession: String): Int {
        return if (possession.isEmpty()) {
            0
        } else {
            possession.toDouble().roundToInt()
        }
    }

    // Shots hitting the woodwork are counted as off target
    private fun sumShotsOffTarget(apiShotStats: List<MatchDayStatItem>): String {
        // This adds every WOODWORK and OFF_TARGET entry, not just the first, so values 3 and 1
        // give "4"; each value must be a plain integer string or toInt throws.
        return apiShotStats.filter {
            it.id == MatchDayStatType.SHOTS_WOODWORK || it.id == MatchDayStatType.SHOTS_OFF_TARGET
        }.sumBy {
            it.value.toInt()
        }.toString()
    }

    private fun getShotsOnTarget(apiShotStats: List<MatchDayStatItem>): String {
        return apiShotStats.firstOrNull { it.id == MatchDayStatType.SHOTS_ON_TARGET }?.value ?: "0"
    }

    companion object {
        private const val MAX_PERCENT_VALUE = 100
    }
}
