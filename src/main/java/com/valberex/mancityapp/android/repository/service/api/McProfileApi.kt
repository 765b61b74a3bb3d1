/*
 * Retrofit calls for subscriptions, country data and purchase confirmation. Calls that act for a
 * user take the Authorization value from the caller; the rest send no credentials of their own.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.AdaCountry
import com.valberex.mancityapp.android.modelapi.ada.AdaCurrentCountry
import com.valberex.mancityapp.android.modelapi.ada.AdaSubscription
import com.valberex.mancityapp.android.modelapi.ada.AdaUserSubscription
import com.valberex.mancityapp.android.modelapi.ada.AdaUserSubscriptionList
import com.valberex.mancityapp.android.modelapi.ada.SubscriptionPurchaseConfirmation
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface McProfileApi {

    /**
     * The caller supplies both the endpoint and the Authorization value, so the full URL is built
     * outside this interface.
     */
    @GET
    fun getUserSubscriptionList(
        @Header("Authorization") header: String,
        @Url url: String
    ): Single<AdaUserSubscriptionList>

    @GET("https://www.footballclub.example/api/cf/country_info")
    fun getCurrentCountry(): Single<AdaCurrentCountry>

    /**
     * Sends the confirmation object as the JSON body, serialised by the Retrofit instance's
     * converter, and returns the resulting subscription.
     */
    @Headers("Content-Type: application/json")
    @POST("subscriptions/v1/google/confirm")
    fun confirmSubscriptionPurchase(
        @Header("Authorization") authorizationHeader: String,
        @Body purchaseConfirmation: SubscriptionPurchaseConfirmation
    ): Single<AdaUserSubscription>

    @GET("meta/subscriptions")
    fun getSubscriptions(): Single<List<AdaSubscription>>

    /**
     * The filters are fixed in the path string, so every call asks for the same country set with
     * languages, states and child countries left out.
     */
    @GET("geography/v1/countries?countrySet=CityPlusAndroid&includeLanguages=false&includeStates=false&hideChildCountries=true")
    fun getCountries(): Single<List<AdaCountry>>
}
