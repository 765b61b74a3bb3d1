/*
 * Holds a league table's metadata and rows, and derives two crest URLs from its crest.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaLeagueTable(
        val adaCrest: AdaCrest?,
        val updated: String?,
        val leagueTableChannel: String?,
        val header: String?,
        val name: String?,
        val rows: List<AdaLeagueTableRow>?
) {
    /**
     * Prefers the wide crest variant, then the plain crest url, then an empty string, so the value
     * is never null.
     */
    val leagueCrestUrlLeft = adaCrest?.leagueCrestWideLeft ?: adaCrest?.url ?: ""
    val leagueCrestUrlCentered = adaCrest?.leagueCrestWideCentered ?: adaCrest?.url ?: ""
}
