/*
 * Fetches one match's team statistics and turns them into the team stats rows. The URL is derived
 * from mdcUrl, the request is subscribed on the IO scheduler, and the injected converter builds
 * the list in the map step, so an exception there ends the Single with an error.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.stats

import com.valberex.mancityapp.android.repository.provider.mdc.MdcDataUrlProvider
import com.valberex.mancityapp.android.repository.service.McMatchDayClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class TeamStatsProvider(
        private val client: McMatchDayClient,
        private val teamStatsConverter: MatchDayTeamStatsModelConverter,
        private val mdcDataUrlProvider: MdcDataUrlProvider
) {

    fun fetchTeamStats(mdcUrl: String, isHomeGame: Boolean, isFutureGame: Boolean): Single<List<Any>> {
        return client.getMatchDayApi()
                .getTeamStats(mdcDataUrlProvider.getTeamStatsUrl(mdcUrl))
                .subscribeOn(Schedulers.io())
                .map { teamStatsConverter.buildStatItems(it, isHomeGame, isFutureGame) }
    }
}
