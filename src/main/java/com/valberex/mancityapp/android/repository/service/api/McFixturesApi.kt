/*
 * Fetches every fixture for one team as a cacheable Rx Single.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.AdaFixtureList
import com.valberex.mancityapp.android.repository.service.cache.Cacheable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface McFixturesApi {

    /**
     * countryCode is nullable, and Retrofit drops a query parameter whose value is null, so a null
     * code sends no countrycode at all. timezone has no default and must be supplied.
     */
    @Cacheable
    @GET("footballdata/fixtures")
    fun getAllFixtures(
        @Query("teamId") teamId: Int,
        @Query("lang") lang: String = "en",
        @Query("timezone") timeZone: String,
        @Query("countrycode") countryCode: String?
    ): Single<AdaFixtureList>
}
