/*
 * Six match-day feeds: team stats, line-ups, commentaries, player stats, live scores and game
 * overview. Each is fetched from a URL supplied by the caller instead of a fixed path, so the
 * caller decides the endpoint. With @Url, Retrofit resolves a relative value against the base URL
 * and uses an absolute one as given. None of these calls is marked @Cacheable, and none sends an
 * Api-Version header.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.matchday.MatchDayCommentaries
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayGameOverview
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayLineUps
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayLiveScores
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayPlayerStats
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayTeamStats
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface McMatchDayApi {

    @GET
    fun getTeamStats(@Url teamStatsUrl: String): Single<MatchDayTeamStats>

    @GET
    fun getLineUps(@Url lineUpsUrl: String): Single<MatchDayLineUps>

    @GET
    fun getCommentaries(@Url commentariesUrl: String): Single<MatchDayCommentaries>

    @GET
    fun getPlayerStats(@Url playerStatsUrl: String): Single<MatchDayPlayerStats>

    @GET
    fun getLiveScores(@Url liveScoresUrl: String): Single<MatchDayLiveScores>

    @GET
    fun getGameOverview(@Url gameOverViewUrl: String): Single<MatchDayGameOverview>
}
