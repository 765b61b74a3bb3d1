/*
 * Fetches one match's player statistics and converts them for the chosen side. The request URL is
 * derived from mdcUrl and the call is subscribed on the IO scheduler. The player cache is read
 * only when the response is mapped, so players absent from it get rows with empty image URLs.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.stats

import com.valberex.mancityapp.android.modelui.mdc.PlayerStatisticsItem
import com.valberex.mancityapp.android.repository.provider.CyraLinPlayerProvider
import com.valberex.mancityapp.android.repository.provider.mdc.MdcDataUrlProvider
import com.valberex.mancityapp.android.repository.service.McMatchDayClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PlayerStatsProvider(
        private val client: McMatchDayClient,
        private val mcPlayerProvider: CyraLinPlayerProvider,
        private val mdcDataUrlProvider: MdcDataUrlProvider
) {

    fun fetchPlayerStats(mdcUrl: String, isHomeGame: Boolean): Single<List<PlayerStatisticsItem>> {
        return client.getMatchDayApi()
                .getPlayerStats(mdcDataUrlProvider.getPlayerMatchStatsUrl(mdcUrl))
                .subscribeOn(Schedulers.io())
                .map { it.buildPlayerStats(isHomeGame, mcPlayerProvider.getCachedPlayers()) }
    }
}
