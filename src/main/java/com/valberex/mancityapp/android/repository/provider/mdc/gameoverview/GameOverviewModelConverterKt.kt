package com.valberex.mancityapp.android.repository.provider.mdc.gameoverview

import com.valberex.mancityapp.android.modelapi.common.convertScorersToString
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayGameOverview
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview

/**
 * Exactly one of isInCountdownMode, isLive and isPostMatch is true, and isPostMatch wins over
 * isLive. Missing crests and optional strings become empty strings.
 */
fun MatchDayGameOverview.toGameOverview() = GameOverview(
    homeTeamName,
    homeTeamCrest?.url ?: "",
    homeTeamScore.toString(),
    homeTeamScorers.convertScorersToString(),
    awayTeamName,
    awayTeamCrest?.url ?: "",
    awayTeamScore.toString(),
    awayTeamScorers.convertScorersToString(),
    matchTime,
    isInCountdownMode = !isLive && !isPostMatch,
    isLive = isLive && !isPostMatch,
    isPostMatch = isPostMatch,
    mdcImageUrl = headerPlaceholder.landscapeImage?.url ?: "",
    cityPlusCtaButtonLabel = cityPlusCtaButtonLabel ?: "",
    cityPlusVideoId = cityPlusVideoId ?: "",
    videoId = videoId ?: ""
)
