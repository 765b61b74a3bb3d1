/*
 * Retrofit endpoints for app and account configuration. Each sends an Api-Version header whose
 * default differs per call, so callers normally pass nothing.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.AdaAccountCardsConfig
import com.valberex.mancityapp.android.modelapi.ada.AdaAppConfig
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface McAppConfigApi {
    @GET("config/cityapp/android")
    fun getAppConfigSingle(@Header("Api-Version") apiVersion: String = "v4"): Single<AdaAppConfig>

    /**
     * Same path and default header as getAppConfigSingle, but suspending instead of returning an
     * Rx Single.
     */
    @GET("config/cityapp/android")
    suspend fun getAppConfig(@Header("Api-Version") apiVersion: String = "v4"): AdaAppConfig?

    @GET("config/cityapp/account")
    suspend fun getAccountCardsConfig(@Header("Api-Version") apiVersion: String = "v5"): AdaAccountCardsConfig?
}
