/*
 * Declares Retrofit GET endpoints that fetch match data for one fixture or one match day. Each
 * result is an RxJava Single, which emits one parsed response or an error. Every call sends the
 * viewing team as currentteamid.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.stadion.StadionCommentaries
import com.valberex.mancityapp.android.modelapi.stadion.StadionGameOverview
import com.valberex.mancityapp.android.modelapi.stadion.StadionLineUps
import com.valberex.mancityapp.android.modelapi.stadion.StadionLiveScores
import com.valberex.mancityapp.android.modelapi.stadion.StadionPlayerStats
import com.valberex.mancityapp.android.modelapi.stadion.StadionTeamStats
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface McStadionApi {

    @GET("football/gameoverview")
    fun getGameOverview(
        @Query("matchdataproviderid") fixtureId: Int,
        @Query("currentteamid") teamId: Int
    ): Single<StadionGameOverview>

    /**
     * Selects games by competition and by a calendar date split into day, month and year, rather
     * than by fixture id.
     */
    @GET("football/getlivescores")
    fun getLiveScores(
        @Query("competitionid") competitionId: Int,
        @Query("matchday") matchDay: Int,
        @Query("matchmonth") matchMonth: Int,
        @Query("matchyear") matchYear: Int,
        @Query("currentteamid") teamId: Int
    ): Single<StadionLiveScores>

    /**
     * Takes the fixture id as a String in fixtureid, unlike the Int matchdataproviderid used by
     * gameoverview.
     */
    @GET("football/getbothteamslineup")
    fun getBothTeamsLineUp(
        @Query("fixtureid") fixtureId: String,
        @Query("currentteamid") teamId: Int
    ): Single<StadionLineUps>

    /**
     * The page parameter selects which page of commentary comes back, so reading more means
     * calling again with another number.
     */
    @GET("football/matchcommentary")
    fun getMatchCommentary(
        @Query("matchdataproviderid") fixtureId: Int,
        @Query("currentteamid") teamId: Int,
        @Query("page") pageNumber: Int
    ): Single<StadionCommentaries>

    @GET("football/getteamstats")
    fun getTeamStats(
        @Query("fixtureid") fixtureId: String,
        @Query("currentteamid") teamId: Int
    ): Single<StadionTeamStats>

    /**
     * Sends a String fixture id under matchdataproviderid, which the other endpoints using that
     * name take as an Int.
     */
    @GET("football/playermatchstats")
    fun getPlayerMatchStats(
        @Query("matchdataproviderid") fixtureId: String,
        @Query("currentteamid") teamId: Int
    ): Single<StadionPlayerStats>

    /**
     * The empty companion object lets extension members be declared on McStadionApi.Companion.
     */
    companion object
}
