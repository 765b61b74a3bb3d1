/*
 * Fetches a match's game overview from the match-day API and maps it to the UI GameOverview.
 * MdcDataUrlProvider derives the request URL from mdcUrl, the call is subscribed on the IO
 * scheduler, and each result goes through the same toGameOverview extension the JSON converter
 * uses.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.gameoverview

import com.valberex.mancityapp.android.modelapi.matchday.MatchDayGameOverview
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.valberex.mancityapp.android.repository.provider.mdc.MdcDataUrlProvider
import com.valberex.mancityapp.android.repository.service.McMatchDayClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GameOverviewProvider(
    private val client: McMatchDayClient,
    private val mdcDataUrlProvider: MdcDataUrlProvider,
) {
    private fun convert(it: MatchDayGameOverview) = it.toGameOverview()

    fun fetchGameOverview(mdcUrl: String): Single<GameOverview> =
        client.getMatchDayApi().getGameOverview(mdcDataUrlProvider.getGameOverviewUrl(mdcUrl))
            .subscribeOn(Schedulers.io())
            .map(::convert)
}
