/*
 * Retrofit calls for article content: fetch one article by id or by URL, or fetch a paged list
 * filtered by tags. All four carry the @Cacheable marker. The two list calls also take a
 * valberex_clearCache query flag, so a true value gives a different request URL from the default
 * false.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.AdaArticleDetails
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleList
import com.valberex.mancityapp.android.repository.service.cache.Cacheable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface McArticleApi {

    /**
     * The id fills the {articleId} path segment, and Retrofit URL-encodes it, unlike the tag
     * queries in the list calls.
     */
    @Cacheable
    @GET("content/{articleId}")
    fun getArticleById(
        @Path("articleId") articleId: String,
        @Query("lang") lang: String,
        @Query("countrycode") countryCode: String,
        @Header("Api-Version") apiVersion: String = "v3"
    ): Single<AdaArticleDetails>

    /**
     * Each tag becomes its own parameter, e.g. tag=A&tag=B, sent unencoded, so callers encode tags
     * first; valberex_clearCache also changes the request URL.
     */
    @Cacheable
    @GET("content")
    fun getArticleListForPath(
        @Query("tag", encoded = true) tags: List<String>,
        @Query("logicalOperator") operator: String,
        @Query("countrycode") countryCode: String,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("excludeTag") excludeTag: String = "Matchday live",
        @Query("lang") lang: String = "en",
        @Header("Api-Version") apiVersion: String = "v3",
        @Query("valberex_clearCache") clearCache: Boolean = false
    ): Single<AdaArticleList>

    /**
     * The defaults fetch the first six items tagged Video and exclude items tagged Matchday live.
     * Like getArticleListForPath, it sends tags unencoded, but it has no countrycode or
     * logicalOperator parameter.
     */
    @Cacheable
    @GET("content")
    fun getFurtherWatchingList(
        @Query("tag", encoded = true) tags: List<String> = listOf("Video"),
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 6,
        @Query("excludeTag") excludeTag: String = "Matchday live",
        @Query("lang") lang: String = "en",
        @Header("Api-Version") apiVersion: String = "v3",
        @Query("valberex_clearCache") clearCache: Boolean = false
    ): Single<AdaArticleList>

    /**
     * Looks up an article by its page URL through content/byurl. The URL travels as an encoded
     * query value, not as a path segment.
     */
    @Cacheable
    @GET("content/byurl")
    fun getArticleByUrl(
        @Query("url") articleUrl: String,
        @Query("lang") lang: String,
        @Query("countrycode") countryCode: String,
        @Header("Api-Version") apiVersion: String = "v3"
    ): Single<AdaArticleDetails>

    companion object
}
