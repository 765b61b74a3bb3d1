/*
 * Loads the home screen content for one time zone and country.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.AdaHomeScreenContent
import com.valberex.mancityapp.android.repository.service.cache.Cacheable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface McHomeScreenApi {

    /**
     * Unlike the article list calls, clearCache has no default, so every caller chooses it. It is
     * sent as valberex_clearCache=true or false, giving two distinct URLs.
     */
    @Cacheable
    @GET("app/v1/home")
    fun getHomeScreenContent(
        @Query("timezone") timeZone: String,
        @Query("countrycode") countryCode: String,
        @Query("valberex_clearCache") clearCache: Boolean
    ): Single<AdaHomeScreenContent>
}
