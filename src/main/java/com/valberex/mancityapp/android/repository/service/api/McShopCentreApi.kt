/*
 * Fetches image promo items from the static metadata endpoint, with the data=imagelinks query
 * fixed in the path.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.AdaImagePromoItem
import io.reactivex.Single
import retrofit2.http.GET

interface McShopCentreApi {

    @GET("meta/static?data=imagelinks")
    fun getImagePromos(): Single<List<AdaImagePromoItem>>
}
