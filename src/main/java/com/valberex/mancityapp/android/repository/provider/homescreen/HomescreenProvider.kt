/*
 * Loads homescreen content from the API, passing the device's default time zone id, a country code
 * and a cache flag. It then maps the response to a pair: the built homescreen and the converted
 * campaign.
 */
package com.valberex.mancityapp.android.repository.provider.homescreen

import com.valberex.mancityapp.android.modelapi.ada.AdaHomeScreenContent
import com.valberex.mancityapp.android.repository.service.McClient
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone

class HomescreenProvider(private val homescreenConverter: HomescreenConverter, private val client: McClient) {
    /**
     * Without observeOn, the map step runs on the IO thread as well, so conversion happens off the
     * caller's thread.
     */
    fun loadHomescreen(clearCache: Boolean, countryCode: String) =
            client.getHomeScreenApi().getHomeScreenContent(TimeZone.getDefault().id, countryCode, clearCache)
                    .subscribeOn(Schedulers.io())
                    .map { convert(it) }

    private fun convert(content: AdaHomeScreenContent) =
            homescreenConverter.buildHomescreen(content) to homescreenConverter.convertCampaign(content.campaign)
}
