/*
 * Converts a match's per-player statistics into PlayerStatisticsItem rows for one side. Each
 * player is joined to the app's PlayerItem list for photos and the goalkeeper flag. The private
 * helpers reshape raw stat strings: findStatValue looks up one stat, and the other helpers pull
 * from it a percentage, the first half of an "a / b" pair, or a total with a share.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.stats

import com.valberex.mancityapp.android.modelapi.matchday.MatchDayPlayerStats
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayPlayerStatsPlayerItem
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayStatItem
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayStatType
import com.valberex.mancityapp.android.modelui.PlayerItem
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatisticsItem
import com.cyralin.utils.dashIfZero
import com.cyralin.utils.orFalse
import com.cyralin.utils.parseIntOrZero

/**
 * Strips the trailing sign from values such as "87%"; a value without a percent sign shows as "-".
 */
private fun extractPercent(apiValue: String): String {
    return if (apiValue.contains("%")) {
        apiValue.removeSuffix("%")
    } else {
        "-"
    }
}

/**
 * Returns the total of all " / "-separated parts and the first part's share in whole percent,
 * truncated: parts read as 2 and 1 give ("3", "66"). A zero total gives ("-", "-") and avoids
 * dividing by zero.
 */
private fun parseFraction(apiValue: String): Pair<String, String> {
    val resultInts = apiValue.split(" / ").map {
        it.parseIntOrZero()
    }

    val totalSum = resultInts.sum()

    if (totalSum != 0) {
        val totalPercentInt = ((resultInts[0] * 100) / totalSum)

        return totalSum.toString() to totalPercentInt.toString()
    } else {
        return "-" to "-"
    }
}

/**
 * Text with no " / " separator shows as "-".
 */
private fun parseFirstPart(apiValue: String): String {
    return if (apiValue.contains(" / ")) {
        apiValue.split(" / ")[0].dashIfZero()
    } else {
        "-"
    }
}

private fun findPlayerItem(players: List<PlayerItem>, player: MatchDayPlayerStatsPlayerItem): PlayerItem? {
    return players.firstOrNull { it.playerId == player.id }
}

/**
 * Uses the first entry of the requested type; its value, or null when there is none, goes through
 * dashIfZero.
 */
private fun findStatValue(stats: List<MatchDayStatItem>, matchDayStatType: MatchDayStatType): String {
    return stats.firstOrNull { matchDayStatType == it.id }?.value.dashIfZero()
}

fun MatchDayPlayerStats.buildPlayerStats(
        isHomeGame: Boolean,
        players: List<PlayerItem>
): List<PlayerStatisticsItem> {
    // Only the requested side's players are kept, and of those only starters or substitutes with a
    // positive timeCameOn, so unused substitutes get no row.
    val teamPlayers = if (isHomeGame) homeTeam.players else awayTeam.players
    teamPlayers.filter {
        it.didStart == true
                || it.timeCameOn > 0
    }.map { item ->
        val playerList = findPlayerItem(players, item)
        // A player missing from the list, or one without a URL, gets an empty string; otherwise a
        // fixed size query is appended.
        val playerHeadPhoto = playerList?.headShotImageUrl?.let { it + "?width=150&height=150" }.orEmpty()
        val playerHalfBodyPhoto = playerList?.halfBodyImageUrl?.let { it + "?width=300&height=300" }.orEmpty()

        val savesCount = findStatValue(item.stats, MatchDayStatType.SAVES)
        val totalPasses = findStatValue(item.stats, MatchDayStatType.TOTAL_PASSES)
        val touches = findStatValue(item.stats, MatchDayStatType.TOUCHES)
        val goals = findStatValue(item.stats, MatchDayStatType.GOALS)
        val assists = findStatValue(item.stats, MatchDayStatType.ASSISTS)
        val passesRate = extractPercent(findStatValue(item.stats, MatchDayStatType.PASS_COMPLETION_RATE)).dashIfZero()
        val tackles = parseFirstPart(findStatValue(item.stats, MatchDayStatType.TACKLES_WON_LOST)).dashIfZero()
        val shotsParsed = parseFraction(findStatValue(item.stats, MatchDayStatType.SHOTS_ON_OFF_TARGET))

        val shots = shotsParsed.first.dashIfZero()
        val shotsOnTarget = shotsParsed.second.dashIfZero()
        return@map PlayerStatisticsItem(
                optaId = item.id.toLong(),
                thumbnailUrl = playerHeadPhoto,
                imageUrl = playerHalfBodyPhoto,
                name = item.playerName,
                squadNumber = item.squadNumber,
                saves = savesCount,
                passAccuracy = passesRate,
                totalPasses = totalPasses,
                tacklesWon = tackles,
                touches = touches,
                shots = shots,
                shotAccuracy = shotsOnTarget,
                goals = goals,
                assists = assists,
                isGoalkeeper = playerList?.isGoalKeeper().orFalse()
        )
    }.also {
        // Returns the mapped list out of the function from inside also.
        return it
    }
}
