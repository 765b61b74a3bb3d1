/*
 * Retrofit calls for the video and news category lists, both sending Api-Version v4 by default.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.AdaCategoryItem
import io.reactivex.Single
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface McCategoryApi {

    /**
     * The language defaults to the device locale's language code, for example en on an English
     * device. Kotlin evaluates default arguments at each call, so a locale change is picked up by
     * the next request.
     */
    @GET("meta/videocategories")
    fun getVideoCategories(
        @Query("lang") languageCode: String = Locale.getDefault().language,
        @Header("Api-Version") apiVersion: String = "v4"
    ): Single<List<AdaCategoryItem>>

    @GET("meta/newscategories")
    fun getNewsCategories(
        @Query("lang") languageCode: String = Locale.getDefault().language,
        @Header("Api-Version") apiVersion: String = "v4"
    ): Single<List<AdaCategoryItem>>
}
