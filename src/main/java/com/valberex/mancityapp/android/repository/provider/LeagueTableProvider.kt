/*
 * Turns a league table fetched from the server into the screen's table model, with logo URL, team
 * and league ids and one styled row per team. fetchLeagueTable requests the table on the IO
 * scheduler and hands each response to toViewModel, which sorts the rows, can trim them to a
 * window around the featured team, and styles each row. The team and league ids come from the
 * table's channel string when it parses, otherwise from which club team appears in the rows. Those
 * ids then choose the per-league row colours and divider positions held in the companion object.
 */
package com.valberex.mancityapp.android.repository.provider

import com.valberex.mancityapp.android.modelapi.ada.AdaLeagueTable
import com.valberex.mancityapp.android.modelapi.ada.AdaLeagueTableRow
import com.valberex.mancityapp.android.modelapi.ada.AdaPositionChange
import com.valberex.mancityapp.android.modelui.fixture.LeagueTableRow
import com.valberex.mancityapp.android.modelui.fixture.LeagueTableViewModel
import com.valberex.mancityapp.android.modelui.fixture.LeagueType
import com.valberex.mancityapp.android.modelui.fixture.TeamType
import com.valberex.mancityapp.android.repository.R
import com.valberex.mancityapp.android.repository.service.McClient
import com.valberex.mancityapp.android.security.McApiProvider
import com.cyralin.utils.nullIfEmpty
import com.cyralin.utils.pageWindowBounds
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

internal class LeagueTableProvider(
    private val client: McClient,
    private val mcApiProvider: McApiProvider
) {

    /**
     * Always builds the full table, since visibleTeamsOffset keeps its default of 0. subscribeOn
     * moves only the request to the IO scheduler, so the mapping runs on whichever thread emits
     * the response.
     */
    fun fetchLeagueTable(
        competitionId: Int,
        teamId: Int,
        logoVariant: TableLogoVariant
    ): Single<LeagueTableViewModel> {
        return client.getLeagueTablesApi()
            .getLeagueTable(competitionId, teamId)
            .subscribeOn(Schedulers.io())
            .flatMap(mapToViewModel(logoVariant))
    }

    /**
     * Returns a function for flatMap, so a table without rows becomes an error Single rather than
     * a null value in the stream.
     */
    private fun mapToViewModel(
        logoVariant: TableLogoVariant
    ): (AdaLeagueTable) -> SingleSource<LeagueTableViewModel> = { apiData ->
        toViewModel(
            apiData = apiData,
            mcApiProvider = mcApiProvider,
            logoVariant = logoVariant
        )?.let { viewModel ->
            Single.just(viewModel)
        } ?: Single.error(Throwable("Invalid table input data!"))
    }

    companion object {
        /**
         * Reserve-line positions per league id: in Premier League 2 the row at position 16 gets a
         * stroke bottom divider.
         */
        private val reservePositions = mapOf(
            LeagueType.PREMIER_LEAGUE_2.leagueId to arrayOf(16)
        )
        /**
         * Highlight positions per league id, each drawn with a bottom divider, such as below 4th,
         * 5th and 17th in the Premier League.
         */
        private val highlightPositions = mapOf(
            LeagueType.PREMIER_LEAGUE.leagueId to arrayOf(4, 5, 17),
            LeagueType.FA_WOMENS_SUPER_LEAGUE.leagueId to arrayOf(3, 11)
        )

        /**
         * Returns null only when the response has no rows list. An empty list still gives a model
         * with no table rows. A non-zero visibleTeamsOffset trims the sorted table to the window
         * around the featured team.
         */
        fun toViewModel(
            apiData: AdaLeagueTable,
            mcApiProvider: McApiProvider,
            visibleTeamsOffset: Int = 0,
            logoVariant: TableLogoVariant
        ): LeagueTableViewModel? {
            val rawTableRows = apiData.rows ?: return null

            // The ids are taken from all rows before trimming, so the window cannot change which
            // team is detected.
            val (teamId, leagueId) = resolveLeagueAndTeam(apiData.leagueTableChannel, rawTableRows)
            val tableRows = rawTableRows
                .limitRows(visibleTeamsOffset)
            val logoUrl = apiData.resolveLogoUrl(logoVariant, mcApiProvider::matchDayImageGateway)
            val updated = apiData.updated ?: ""
            // Apostrophes are removed from the header, and a missing header, update text or name
            // becomes an empty string.
            val header = apiData.header?.replace("'", "") ?: ""
            val name = apiData.name ?: ""

            return LeagueTableViewModel(logoUrl, teamId, leagueId, updated, name,
                tableRows.mapIndexed { index, row -> row.buildLeagueTableRow(index, leagueId, tableRows.size) }, header)
        }

        /**
         * Picks the crest for the requested layout. DEFAULT falls back to an empty string when the
         * response has no crest.
         */
        private fun AdaLeagueTable.resolveLogoUrl(
            variant: TableLogoVariant,
            getMatchDayImageGateway: () -> String): String {
            val url = when (variant) {
                TableLogoVariant.DEFAULT -> adaCrest?.url ?: ""
                TableLogoVariant.LEFT -> leagueCrestUrlLeft
                TableLogoVariant.CENTERED -> leagueCrestUrlCentered
            }
            return url.prefixLogoUrl(getMatchDayImageGateway)
        }

        /**
         * Only values containing a slash are treated as paths and get the match-day image gateway
         * prepended. Any other value, such as a full name without a path, is returned unchanged.
         * The gateway is read lazily, only when needed.
         */
        private fun String.prefixLogoUrl(getMatchDayImageGateway: () -> String): String = if (contains("/")) {
            getMatchDayImageGateway() + this
        } else {
            this
        }

        private fun List<AdaLeagueTableRow>.limitRows(visibleTeamsOffset: Int): List<AdaLeagueTableRow> {
            // sortedBy puts rows with a null position ahead of every numbered row.
            val orderedRows = sortedBy { it.position }

            if (visibleTeamsOffset == 0) {
                return orderedRows
            }

            // Equals -1 when no row is marked featured, and that value is passed to
            // pageWindowBounds as is.
            val selectedPosition = orderedRows.indexOfFirst { it.featuredTeam == true }
            val pageBounds = orderedRows.pageWindowBounds(selectedPosition, visibleTeamsOffset)

            // The second bound is treated as inclusive, hence the +1 for subList's exclusive end.
            return orderedRows.subList(
                fromIndex = pageBounds.first,
                toIndex = pageBounds.second + 1
            )
        }

        /**
         * Gives (teamId, leagueId). The channel wins when it parses, and the rows are scanned only
         * when the channel is null or malformed.
         */
        private fun resolveLeagueAndTeam(
            leagueTableChannel: String?,
            tableRows: List<AdaLeagueTableRow>
        ) = leagueTableChannel?.channelToApiLeagueAndTeamId()
            ?: resolveLeagueAndTeamByRows(tableRows)

        private fun String.channelToApiLeagueAndTeamId(): Pair<Int, Int>? {
            // Any split or parse failure, such as fewer than four parts or a non-numeric part,
            // returns null so the caller falls back to scanning rows.
            return try {
                // The channel is split on '|': the league id is at index 2, the team id at index 3
                val channelParts = split("|")
                val teamId = channelParts[3].toInt()
                val leagueId = channelParts[2].toInt()
                Pair(teamId, leagueId)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Priority is by team, not by row order. Every row is checked for the men's team before
         * any is checked for the women's team, so a table holding both yields the men's Premier
         * League.
         */
        private fun resolveLeagueAndTeamByRows(tableRows: List<AdaLeagueTableRow>): Pair<Int, Int> {
            for (row in tableRows) {
                if (row.teamId == TeamType.MENS.teamId) {
                    return Pair(TeamType.MENS.teamId, LeagueType.PREMIER_LEAGUE.leagueId)
                }
            }

            for (row in tableRows) {
                if (row.teamId == TeamType.WOMENS.teamId) {
                    return Pair(TeamType.WOMENS.teamId, LeagueType.FA_WOMENS_SUPER_LEAGUE.leagueId)
                }
            }

            for (row in tableRows) {
                if (row.teamId == TeamType.EDS.teamId) {
                    return Pair(TeamType.EDS.teamId, LeagueType.PREMIER_LEAGUE_2.leagueId)
                }
            }

            for (row in tableRows) {
                if (row.teamId == TeamType.ACADEMY.teamId) {
                    return Pair(TeamType.ACADEMY.teamId, LeagueType.PREMIER_LEAGUE_U18.leagueId)
                }
            }

            // No known team in the table: fall back to the men's team in the Premier League
            return Pair(TeamType.MENS.teamId, LeagueType.PREMIER_LEAGUE.leagueId)
        }

        /**
         * itemId is -1 when the team id is missing. shortName falls back to the full name when
         * nullIfEmpty yields null for the short name. Nullable stats become empty strings rather
         * than "null".
         */
        private fun AdaLeagueTableRow.buildLeagueTableRow(index: Int, leagueId: Int, count: Int) = LeagueTableRow(
            itemId = teamId?.toLong() ?: -1L,
            name = teamName.orEmpty(),
            shortName = teamShortName?.nullIfEmpty() ?: teamName.orEmpty(),
            crestUrl = crest?.url.orEmpty(),
            featuredTeam = featuredTeam ?: false,
            position = position?.toString().orEmpty(),
            played = played?.toString().orEmpty(),
            won = won?.toString().orEmpty(),
            drawn = drawn?.toString().orEmpty(),
            lost = lost?.toString().orEmpty(),
            goalDifference = goalDifference.orEmpty(),
            points = points.toString(),
            positionChangeDrawableResId = when (positionChange) {
                AdaPositionChange.UPWARD -> R.drawable.ic_up
                // A missing position change shows the unchanged icon.
                AdaPositionChange.NONE, null -> R.drawable.ic_unchanged
                AdaPositionChange.DOWN -> R.drawable.ic_down
            },
            backgroundResColor = pickRowColor(index, featuredTeam ?: false, leagueId, count),
            textResColor = textColor(featuredTeam ?: false),
            shouldHaveBottomDivider = isHighlightedPosition(leagueId, position),
            shouldHaveStrokeBottomDivider = isReservePosition(leagueId, position)
        )

        /**
         * A null position or a league id without an entry gives false. For example, Premier League
         * position 4 gives true, position 6 gives false.
         */
        fun isHighlightedPosition(leagueId: Int, position: Int?) =
            highlightPositions[leagueId]?.contains(position) ?: false
        private fun isReservePosition(leagueId: Int, position: Int?) =
            reservePositions[leagueId]?.contains(position) ?: false

        /**
         * A featured row uses smoke text so it stands out against its selected background.
         */
        private fun textColor(isSelected: Boolean): Int {
            return if (isSelected) {
                R.color.smoke
            } else {
                R.color.assens
            }
        }

        /**
         * Under-18 tables reuse the Premier League 2 colours. Any league not listed here gets the
         * default alternating pattern. In every scheme a featured row is coloured as selected.
         */
        private fun pickRowColor(index: Int, isSelected: Boolean, leagueId: Int, count: Int): Int {
            return if (leagueId == LeagueType.UEFA_CHAMPS_LEAGUE.leagueId) {
                uefaChampsRowColor(index, isSelected, count)
            } else if (leagueId == LeagueType.UEFA_YOUTH_LEAGUE.leagueId) {
                uefaYouthRowColor(index, isSelected, count)
            } else if (leagueId == LeagueType.PREMIER_LEAGUE_2.leagueId) {
                premierLeague2RowColor(index, isSelected)
            } else if (leagueId == LeagueType.PREMIER_LEAGUE_U18.leagueId) {
                premierLeague2RowColor(index, isSelected)
            } else {
                defaultRowColor(index, isSelected)
            }
        }

        /**
         * Bands by index: index 7 matches the first range before the second, so 0–7 alternate
         * whitesmoke/grey_lighter, 8–23 alternate white_smoke/smoke, and 24 onwards alternate
         * transparent/cararra. For example, index 9 is odd in the middle band and gives smoke.
         */
        private fun uefaChampsRowColor(index: Int, isSelected: Boolean, count: Int): Int {
            return when {
                isSelected -> {
                    R.color.table_team_selected
                }
                index in 0..7 -> {
                    if (index % 2 == 0) {
                        R.color.whitesmoke
                    } else {
                        R.color.grey_lighter
                    }
                }
                index in 7..23 -> {
                    if (index % 2 == 0) {
                        R.color.white_smoke
                    } else {
                        R.color.smoke
                    }
                }
                index in 24..count -> {
                    when (index) {
                        // Index 24 is even, so this case gives the same colour as the alternation
                        // below.
                        24 -> {
                            R.color.transparent
                        }
                        else -> {
                            if (index % 2 == 0) {
                                R.color.transparent
                            } else {
                                R.color.cararra
                            }
                        }
                    }
                }
                else -> R.color.icon_tint
            }
        }

        /**
         * Two bands by index: 0–21 alternate whitesmoke/grey_lighter, and 22 onwards alternate
         * transparent/cararra, with index 22 transparent.
         */
        private fun uefaYouthRowColor(index: Int, isSelected: Boolean, count: Int): Int {
            return when {
                isSelected -> {
                    R.color.table_team_selected
                }
                index in 0..21 -> {
                    if (index % 2 == 0) {
                        R.color.whitesmoke
                    } else {
                        R.color.grey_lighter
                    }
                }
                index in 22..count -> {
                    when (index) {
                        22 -> {
                            R.color.transparent
                        }
                        else -> {
                            if (index % 2 == 0) {
                                R.color.transparent
                            } else {
                                R.color.cararra
                            }
                        }
                    }
                }
                else -> {
                    R.color.icon_tint
                }
            }
        }

        /**
         * Even indexes get icon_tint and odd ones smoke. This is the reverse of defaultRowColor,
         * so index 0 is icon_tint here but smoke there.
         */
        private fun premierLeague2RowColor(index: Int, isSelected: Boolean): Int {
            return when {
                isSelected -> {
                    R.color.table_team_selected
                }
                index % 2 == 0 -> {
                    R.color.icon_tint
                }
                else -> {
                    R.color.smoke
                }
            }
        }

        private fun defaultRowColor(index: Int, isSelected: Boolean): Int {
            return when {
                isSelected -> {
                    R.color.table_team_selected
                }
                index % 2 == 0 -> {
                    R.color.smoke
                }
                else -> {
                    R.color.icon_tint
                }
            }
        }
    }
}
