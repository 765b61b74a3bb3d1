/*
 * Fetches one competition's league table for a given team.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.AdaLeagueTable
import com.valberex.mancityapp.android.repository.service.cache.Cacheable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface McLeagueTablesApi {

    @Cacheable
    @GET("footballdata/fixtures/table")
    fun getLeagueTable(
        @Query("competitionId") competitionId: Int,
        @Query("teamId") teamId: Int,
        @Query("lang") lang: String = "en"
    ): Single<AdaLeagueTable>
}
