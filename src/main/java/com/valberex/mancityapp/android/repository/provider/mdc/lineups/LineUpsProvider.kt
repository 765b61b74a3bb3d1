/*
 * Fetches a match's line-ups from the match-day API and converts them to UI LineUps.
 * MdcDataUrlProvider turns mdcUrl into the line-ups URL, the request is subscribed on the IO
 * scheduler, and each result goes through the injected LineUpsConverter.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.lineups

import com.valberex.mancityapp.android.modelapi.matchday.MatchDayLineUps
import com.valberex.mancityapp.android.modelui.mdc.LineUps
import com.valberex.mancityapp.android.repository.provider.mdc.MdcDataUrlProvider
import com.valberex.mancityapp.android.repository.service.McMatchDayClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class LineUpsProvider(
    private val client: McMatchDayClient,
    private val lineUpsConverter: LineUpsConverter,
    private val mdcDataUrlProvider: MdcDataUrlProvider,
) {
    private fun convert(it: MatchDayLineUps) = lineUpsConverter.convert(it)

    fun fetchLineUps(mdcUrl: String): Single<LineUps> =
        client.getMatchDayApi().getLineUps(mdcDataUrlProvider.getLineupUrl(mdcUrl))
            .subscribeOn(Schedulers.io())
            .map(::convert)
}
