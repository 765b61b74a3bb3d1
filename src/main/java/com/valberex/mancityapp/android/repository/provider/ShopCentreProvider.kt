/*
 * Loads shop promos from the shop centre API on the io scheduler and turns them into
 * ShopCentreItem objects, dropping any promo that lacks a link or an image. It also passes on the
 * shop web view gateway value from McApiProvider.
 */
package com.valberex.mancityapp.android.repository.provider

import com.valberex.mancityapp.android.modelapi.ada.AdaImagePromoItem
import com.valberex.mancityapp.android.modelui.shop.ShopCentreItem
import com.valberex.mancityapp.android.repository.service.McClient
import com.valberex.mancityapp.android.security.McApiProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ShopCentreProvider(
    private val mcClient: McClient,
    private val mcApiProvider: McApiProvider,
) {
    fun fetchShopCentreItems(): Single<List<ShopCentreItem>> {
        return mcClient.getShopCentreApi().getImagePromos()
            .subscribeOn(Schedulers.io())
            .map(::mapPromoItems)
    }

    fun getApiToken() = mcApiProvider.shopWebViewGateway

    private fun mapPromoItems(apiData: List<AdaImagePromoItem>): List<ShopCentreItem>  {
        // itemId is set from the position before filtering. If the second of three promos has no
        // url, the result holds ids 1 and 3.
        return apiData.mapIndexed { index, adaImagePromoItem ->
            ShopCentreItem(
                itemId = index + 1L,
                promoKey = adaImagePromoItem.key.orEmpty(),
                title = adaImagePromoItem.title.orEmpty(),
                imageUrl = adaImagePromoItem.imageUrl.orEmpty(),
                url = adaImagePromoItem.url.orEmpty()
            )
        }.filter {
            it.url.isNotEmpty() && it.imageUrl.isNotEmpty()
        }
    }
}
