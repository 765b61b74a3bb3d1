/*
 * Holds one fixture as Gson reads it from JSON. The SerializedName annotations map the keys
 * kickoff, tickets and liveMatchDayShowId onto the properties kickOff, ticketInfo and liveVideoId.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

/**
 * Every nested object is nullable except ticketInfo, whose type says it is always present.
 */
data class AdaFixtureItem(
    val id: String,
    val optaId: Long,
    val optaCityTeamId: Long,
    val venue: AdaVenue?,
    val competition: AdaCompetition?,
    @SerializedName("kickoff")
    val kickOff: AdaKickOff?,
    val homeTeam: AdaTeam?,
    val awayTeam: AdaTeam?,
    @SerializedName("tickets")
    val ticketInfo: AdaTicketInfo,
    val broadcasters: List<AdaBroadcasterItem>?,
    val matchPreviewGuid: String?,
    val matchReportGuid: String?,
    val commentaryId: Int?,
    @SerializedName("liveMatchDayShowId")
    val liveVideoId: String?,
    val mainImageUrl: String?,
    @SerializedName("matchDayCentreUrl")
    val matchDayCentreUrl: String?
)
