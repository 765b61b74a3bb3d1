/*
 * Derives match-day data URLs from a base mdcUrl. Commentary also needs a page number.
 */
package com.valberex.mancityapp.android.repository.provider.mdc

interface MdcDataUrlProvider {
    fun getLiveScoresUrl(mdcUrl: String): String

    fun getTeamStatsUrl(mdcUrl: String): String

    fun getGameOverviewUrl(mdcUrl: String): String

    fun getCommentaryUrl(mdcUrl: String, pageNumber: Int): String

    fun getLineupUrl(mdcUrl: String): String

    fun getPlayerMatchStatsUrl(mdcUrl: String): String
}
