/*
 * Fetches live scores on the IO scheduler from a URL that MdcDataUrlProvider derives from the base
 * mdcUrl. Each game in the response becomes a LiveScoreViewModel.
 */
package com.valberex.mancityapp.android.repository.provider.mdc

import com.valberex.mancityapp.android.modelapi.matchday.MatchDayLiveScores
import com.valberex.mancityapp.android.modelui.mdc.LiveScoreViewModel
import com.valberex.mancityapp.android.repository.service.McMatchDayClient
import io.reactivex.schedulers.Schedulers

internal class LiveScoresProvider(private val client: McMatchDayClient,
                                  private val mdcDataUrlProvider: MdcDataUrlProvider) {

    fun loadLiveScores(mdcUrl: String) =
            client.getMatchDayApi().getLiveScores(mdcDataUrlProvider.getLiveScoresUrl(mdcUrl))
                    .subscribeOn(Schedulers.io())
                    .map {
                        this.toLiveScoreViewModels(it)
                    }

    /**
     * The id is the game's index in the response. Ids therefore follow server order and restart at
     * 0 on every load, so the same game can get a different id if the order changes.
     */
    private fun toLiveScoreViewModels(matchDayLiveScores: MatchDayLiveScores) =
            matchDayLiveScores.games.mapIndexed { index, item ->
                LiveScoreViewModel(index.toLong(),
                        item.homeTeamName,
                        item.homeTeamScore,
                        item.awayTeamName,
                        item.awayTeamScore)
            }
}
