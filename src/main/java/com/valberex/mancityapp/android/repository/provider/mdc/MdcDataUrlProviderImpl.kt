/*
 * Each URL is mdcUrl with a fixed suffix appended and no separator handling. Every suffix starts
 * with "/", so a trailing slash on mdcUrl yields a double slash.
 */
package com.valberex.mancityapp.android.repository.provider.mdc

internal class MdcDataUrlProviderImpl : MdcDataUrlProvider {

    override fun getLiveScoresUrl(mdcUrl: String) =
            "$mdcUrl$LIVE_SCORES_URL_SUFFIX"

    override fun getTeamStatsUrl(mdcUrl: String) =
            "$mdcUrl$TEAM_STATS_URL_SUFFIX"

    override fun getGameOverviewUrl(mdcUrl: String) =
            "$mdcUrl$MDC_GAME_OVERVIEW_URL_SUFFIX"

    /**
     * The page number sits between prefix and extension. For example, base plus page 3 gives base
     * + "/data/matchcommentary-3.json".
     */
    override fun getCommentaryUrl(mdcUrl: String, pageNumber: Int) =
            "$mdcUrl$MDC_COMMENTARY_URL_SUFFIX$pageNumber$MDC_COMMENTARY_URL_EXTENSION"

    override fun getLineupUrl(mdcUrl: String) =
            "$mdcUrl$MDC_LINEUP_URL_SUFFIX"

    override fun getPlayerMatchStatsUrl(mdcUrl: String) =
            "$mdcUrl$MDC_PLAYER_MATCH_STATS_URL_SUFFIX"
}
